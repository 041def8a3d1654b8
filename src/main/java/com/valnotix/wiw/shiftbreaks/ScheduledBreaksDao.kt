/*
 * Room access to the scheduled_break table. Both insert methods replace any row with the same
 * primary key. Rows can be deleted by entity, by id or all at once. Only the lookup by shift id is
 * a suspend function; the others block the thread that calls them.
 */
package com.valnotix.wiw.shiftbreaks

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ScheduledBreaksDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shifts: List<ScheduledBreakEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shift: ScheduledBreakEntity)

    @Delete
    fun delete(shift: ScheduledBreakEntity)

    @Query("select * from scheduled_break where shift_id = :shiftId")
    suspend fun getBreaksByShiftId(shiftId: Long): List<ScheduledBreakEntity>

    @Query("delete from scheduled_break")
    fun deleteAll()

    @Query("delete from scheduled_break where id = :id")
    fun delete(id: Long)
}
