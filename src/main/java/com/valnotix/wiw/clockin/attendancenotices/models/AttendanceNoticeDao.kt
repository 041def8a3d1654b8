/*
 * Room access to the attendance_notices table. It offers single and bulk inserts, three kinds of
 * delete, and reads of all rows or of one row by absence id. Only the two reads are suspend
 * functions.
 */
package com.valnotix.wiw.clockin.attendancenotices.models

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AttendanceNoticeDao {
    @Insert
    fun insert(notice: AttendanceNoticeEntity)

    @Insert
    fun insert(notices: List<AttendanceNoticeEntity>)

    /**
     * Matches on absenceId, not the primary key, so every row with that absence is removed.
     */
    @Query("DELETE FROM attendance_notices WHERE absenceId = :noticeId")
    fun delete(noticeId: Long)

    @Delete
    fun delete(notice: AttendanceNoticeEntity)

    @Query("DELETE FROM attendance_notices")
    fun deleteAll()

    @Query("SELECT * FROM attendance_notices")
    suspend fun getAllAttendanceNotices(): List<AttendanceNoticeEntity>

    /**
     * Returns null when no row matches. If several rows share the absenceId, Room returns only the
     * first.
     */
    @Query("SELECT * FROM attendance_notices WHERE absenceId = :id")
    suspend fun getAttendanceNoticeById(id: Long): AttendanceNoticeEntity?
}
