/*
 * Room database with the filters table as its only table, using ListConverters to store the
 * entity's list columns.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.ListConverters

@Database(
    entities = [
        ParticipantFiltersEntity::class
    ],
    version = 1
)
@TypeConverters(ListConverters::class)
abstract class ParticipantFiltersDatabase : RoomDatabase() {

    abstract fun filtersDao(): ParticipantFiltersDao

    /**
     * Returns the first row the DAO gives, or null when the table is empty; the repository deletes
     * all rows before each save, so the table normally holds one row.
     */
    suspend fun getParticipantFilters(): ParticipantFiltersEntity? {
        val participantFilters = filtersDao().getParticipantFilters()
        return if (participantFilters.isNotEmpty()) {
            participantFilters[0]
        } else {
            null
        }
    }
}
