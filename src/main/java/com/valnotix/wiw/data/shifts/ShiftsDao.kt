package com.valnotix.wiw.data.shifts

import androidx.room.Dao

@Dao
interface ShiftsDao {

    suspend fun getAllShifts(): List<ShiftEntity>

    suspend fun getShiftById(id: Long): ShiftEntity

    fun insert(shift: ShiftEntity)

    fun insert(shifts: List<ShiftEntity>)

    fun delete(shift: ShiftEntity)

    fun deleteAll()

    /**
     * Deletes by id alone, so no entity needs loading first.
     */
    fun delete(shiftId: Long)

}
