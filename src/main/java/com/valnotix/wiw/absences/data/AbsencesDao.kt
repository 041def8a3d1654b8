/*
 * Room DAO for the absences table: inserts replace any conflicting row, reads are suspending, and
 * the deletes and inserts are plain blocking calls.
 */
package com.valnotix.wiw.absences.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynovio.core.model.absences.AbsenceDataModel

@Dao
interface AbsencesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(absence: AbsenceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(absences: List<AbsenceEntity>)

    @Query("delete from $TABLE_NAME_ABSENCES where id = :id")
    fun delete(id: Long)

    /**
     * Newest first: rows are sorted by descending shiftStartTime.
     */
    @Query("select * from $TABLE_NAME_ABSENCES order by shiftStartTime desc")
    suspend fun getAllAbsences(): List<AbsenceEntity>

    @Query("delete from $TABLE_NAME_ABSENCES")
    fun deleteAll()

    @Query("SELECT * FROM $TABLE_NAME_ABSENCES where id = :id")
    suspend fun getAbsence(id: Long): AbsenceEntity
}
