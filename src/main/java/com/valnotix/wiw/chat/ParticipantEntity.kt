/*
 * Room row for a chat participant keyed by participantId, built from the core Participant model
 * and convertible to ParticipantVM.
 */
package com.valnotix.wiw.chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.cynovio.core.model.chat.Participant

@Entity
data class ParticipantEntity(
    @PrimaryKey
    val participantId: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val isDeleted: Boolean,
    val locations: List<String>?,
    val positions: List<String>?
) {

    /**
     * The numeric id is stored as its string form, so an id of 42 becomes "42".
     */
    constructor(vm: Participant) : this(
        vm.id.toString(),
        vm.firstName,
        vm.lastName,
        vm.avatarUrl,
        vm.isDeleted,
        vm.locations,
        vm.positions
    )

    fun toVm() = ParticipantVM(this)

    fun toParticipantVM() = ParticipantVM(this)
}
