/*
 * Room access for cached shift rows, keyed by shift id. Inserts replace any row with the same id,
 * and getShift returns null when that id is not stored.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OpenShiftRequestsShiftsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shift: OpenShiftRequestShiftEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shifts: List<OpenShiftRequestShiftEntity>)

    @Query("SELECT * FROM ${OpenShiftRequestsDb.SHIFTS_TABLE_NAME} WHERE id = :shiftId")
    suspend fun getShift(shiftId: Long) : OpenShiftRequestShiftEntity?

    @Query("SELECT * FROM ${OpenShiftRequestsDb.SHIFTS_TABLE_NAME}")
    suspend fun getAll() : List<OpenShiftRequestShiftEntity>

    /**
     * Removes every shift row and leaves the request table as it is.
     */
    @Query("DELETE FROM ${OpenShiftRequestsDb.SHIFTS_TABLE_NAME}")
    fun deleteAll()
}
