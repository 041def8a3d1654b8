/*
 * Room access to shift_request_shifts, used by ShiftRequestsShiftsDatabase. It reads every stored
 * shift or one by id, inserts by replacing rows with the same id, and clears the table.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ShiftRequestsShiftsDao {

    @Query("SELECT * FROM shift_request_shifts")
    suspend fun getAll(): List<ShiftRequestShiftEntity>

    @Query("SELECT * FROM shift_request_shifts")
    fun getAllSingle(): Single<List<ShiftRequestShiftEntity>>

    /**
     * Completes empty rather than erroring when no shift has this id.
     */
    @Query("SELECT * FROM shift_request_shifts WHERE id = :shiftId LIMIT 1")
    fun getShift(shiftId: Long): Maybe<ShiftRequestShiftEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shifts: List<ShiftRequestShiftEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shift: ShiftRequestShiftEntity)

    @Query("DELETE FROM shift_request_shifts")
    fun deleteAll()
}
