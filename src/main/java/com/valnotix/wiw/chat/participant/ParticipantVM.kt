/*
 * Holds one chat participant's display fields, built either from a stored entity or from a
 * chat-participant pairing, and derives name strings from them. Only the ChatParticipant
 * constructor fills twilioSids; the entity constructor leaves it empty. toParticipant maps the
 * values back to the core API model.
 */
package com.valnotix.wiw.chat.participant

import com.valnotix.wiw.chat.ChatParticipant
import com.valnotix.wiw.chat.ParticipantEntity
import com.cynovio.core.model.chat.Participant

data class ParticipantVM(
    val id: String,
    val twilioSids: List<String>,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val isDeleted: Boolean,
    val locations: List<String> = listOf(),
    val positions: List<String> = listOf()
) {

    /**
     * Null locations or positions become empty lists, so neither list is ever null here.
     */
    constructor(participant: ParticipantEntity) : this(
        id = participant.participantId,
        twilioSids = listOf(),
        firstName = participant.firstName,
        lastName = participant.lastName,
        avatarUrl = participant.avatarUrl,
        isDeleted = participant.isDeleted,
        locations = participant.locations ?: listOf(),
        positions = participant.positions ?: listOf()
    )

    /**
     * twilioSids gets one sid per pivot entry, in pivot order.
     */
    constructor(chatParticipant: ChatParticipant) : this(
        id = chatParticipant.participant.participantId,
        twilioSids = chatParticipant.pivot.map { it.sid },
        firstName = chatParticipant.participant.firstName,
        lastName = chatParticipant.participant.lastName,
        avatarUrl = chatParticipant.participant.avatarUrl,
        isDeleted = chatParticipant.participant.isDeleted,
        locations = chatParticipant.participant.locations ?: listOf(),
        positions = chatParticipant.participant.positions ?: listOf()
    )

    val fullName: String
        @JvmName("fullName") get() = getFullName()

    fun getFullName(): String {
        // Only both names blank gives ""; otherwise they are joined with a space even if one is
        // blank, so "Ann" and "" gives "Ann ".
        return if (firstName.isBlank() && lastName.isBlank()) {
            ""
        } else {
            "$firstName $lastName"
        }
    }

    val firstNameLastInitial: String
        @JvmName("firstNameLastInitial") get() = getFirstNameLastInitial()

    /**
     * "Ann" and "Lee" gives "Ann L"; an empty last name leaves a trailing space, "Ann ".
     */
    fun getFirstNameLastInitial(): String {
        return "$firstName ${lastName.firstOrNull() ?: ""}"
    }

    /**
     * The API model that the older chat screens list; an id that is not a number becomes 0.
     */
    fun toParticipant(): Participant =
        Participant(id.toLongOrNull() ?: 0L, firstName, lastName, avatarUrl, isDeleted, locations.toMutableList(), positions.toMutableList())
}
