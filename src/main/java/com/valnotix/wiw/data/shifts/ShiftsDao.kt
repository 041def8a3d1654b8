/*
 * Room DAO for the shifts table, where the two reads suspend while writes and deletes block on the
 * calling thread.
 */
package com.valnotix.wiw.data.shifts

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ShiftsDao {

    @Query("select * from shifts")
    suspend fun getAllShifts(): List<ShiftEntity>

    @Query("select * from shifts where id = :id")
    suspend fun getShiftById(id: Long): ShiftEntity

    /**
     * REPLACE overwrites any row with the same primary key, so insert also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shift: ShiftEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shifts: List<ShiftEntity>)

    @Delete
    fun delete(shift: ShiftEntity)

    @Query("delete from shifts")
    fun deleteAll()

    @Query("delete from shifts where id = :shiftId")
    fun delete(shiftId: Long)

}
