/*
 * Gives Room access to the filters table: it reads every row, inserts a row that replaces any row
 * with the same key, and deletes all rows.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ParticipantFiltersDao {

    @Query("SELECT * FROM filters")
    suspend fun getParticipantFilters(): List<ParticipantFiltersEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(filters: ParticipantFiltersEntity)

    @Query("DELETE FROM filters")
    fun deleteAll()
}
