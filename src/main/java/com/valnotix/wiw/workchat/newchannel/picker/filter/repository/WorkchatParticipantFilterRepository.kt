/*
 * Loads and saves participant filters through ParticipantFiltersDatabase. Saving deletes all rows
 * before it inserts the new one, so only the last saved filters stay stored.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter.repository

class WorkchatParticipantFilterRepository(private val database: ParticipantFiltersDatabase) {

    suspend fun getParticipantFilters(): ParticipantFilters {
        val participantFilters = database.getParticipantFilters()
        return if (participantFilters != null) {
            ParticipantFilters(participantFilters)
        } else {
            // With no stored row, this returns empty lists with isModified false.
            ParticipantFilters()
        }
    }

    fun clearFilters() {
        database.filtersDao().deleteAll()
    }

    fun saveParticipantFilters(filters: ParticipantFilters) {
        clearFilters()
        database.filtersDao().insert(
            ParticipantFiltersEntity(filters)
        )
    }


}
