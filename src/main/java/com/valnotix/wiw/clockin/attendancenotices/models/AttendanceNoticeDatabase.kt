/*
 * Room database with the attendance_notices entity at schema version 3 and DateTimeConverters
 * registered; it hands out the notice DAO.
 */
package com.valnotix.wiw.clockin.attendancenotices.models

import com.valnotix.wiw.data.DateTimeConverters
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [AttendanceNoticeEntity::class], version = 3)
@TypeConverters(DateTimeConverters::class)
abstract class AttendanceNoticeDatabase : RoomDatabase() {
    abstract fun noticesDao(): AttendanceNoticeDao
}
