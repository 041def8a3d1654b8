/*
 * Room database that holds only the user_times table and converts its DateTime columns through
 * DateTimeConverters. Callers reach the table through userTimesDao.
 */
package com.valnotix.wiw.attendance.timesheets

import com.valnotix.wiw.data.DateTimeConverters
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = arrayOf(UserTimeEntity::class), version = 1, exportSchema = false)
@TypeConverters(DateTimeConverters::class)
abstract class UserTimesDatabase: RoomDatabase() {

    abstract fun userTimesDao(): UserTimesDao

}
