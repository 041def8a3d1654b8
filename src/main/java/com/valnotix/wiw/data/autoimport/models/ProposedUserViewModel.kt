/*
 * Wraps a proposed user record for display, keeping only the proposed positions whose ids the user
 * lists, and compares instances by content. Two instances built from the same data are equal even
 * though each gets its own random uuid.
 */
package com.valnotix.wiw.data.autoimport.models

import com.cynovio.core.model.ProposedPositionDM
import com.cynovio.core.model.ProposedUserDM
import java.util.UUID

data class ProposedUserViewModel(
        val uuid: String = UUID.randomUUID().toString(),
        val firstName: String,
        val lastName: String,
        val positionIds: List<Long>,
        val proposedPositions: List<ProposedPositionViewModel>
) : ProposedViewModel {

    constructor(dm: ProposedUserDM, proposedPositions: List<ProposedPositionDM>?) : this(
        firstName = dm.firstName,
        lastName = dm.lastName,
        positionIds = dm.positionIds,
        proposedPositions = proposedPositions.toProposedPositions(dm)
    )

    companion object {
        // A null list gives an empty list. Otherwise it keeps positions in input order whose id is
        // in the user's positionIds. For example, ids [1, 3] with positions 1, 2, 3 keeps 1 and 3.
        private fun List<ProposedPositionDM>?.toProposedPositions(
                dm: ProposedUserDM
        ): List<ProposedPositionViewModel> {
            return when {
                this == null -> emptyList()
                else -> dm.positionIds.let { ids ->
                    this.filter { ids.contains(it.id) }.map { ProposedPositionViewModel(it) }
                }
            }
        }
    }

    override val label: String
        get() = "$firstName $lastName"

    // The generated uuid is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProposedUserViewModel) return false
        return firstName == other.firstName &&
                lastName == other.lastName &&
                positionIds == other.positionIds &&
                proposedPositions == other.proposedPositions
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, folded with multiplier 31, so equal
        // instances always hash alike.
        return ((firstName.hashCode() * 31 + lastName.hashCode()) * 31 + positionIds.hashCode()) * 31 +
                proposedPositions.hashCode()
    }
}
