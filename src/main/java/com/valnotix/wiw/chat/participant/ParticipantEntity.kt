/*
 * Room row for one participant that converts both ways with the Participant model: the secondary
 * constructor copies a model into a row, and toVm builds a model back from the row.
 */
package com.valnotix.wiw.chat.participant

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.chat.Participant

@Entity(tableName = "participants")
data class ParticipantEntity (
        @PrimaryKey val id: Long,
        val firstName: String,
        val lastName: String,
        val avatarUrl: String,
        val isDeleted: Boolean,
        val locations: List<String>?,
        val positions: List<String>?) {

    constructor(vm: Participant) :
            this(vm.id, vm.firstName, vm.lastName,
                 vm.avatarUrl, vm.isDeleted, vm.locations, vm.positions)

    /**
     * Each list is copied into a new mutable list, and a null list stays null.
     */
    fun toVm(): Participant = Participant(id, firstName, lastName, avatarUrl, isDeleted, locations?.toMutableList(), positions?.toMutableList())
}
