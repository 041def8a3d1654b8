/*
 * Room database that holds only the time_stats table, separate from UserTimesDatabase, and uses
 * the same DateTime converters. Its rows are reached through userTimesStatsDao.
 */
package com.valnotix.wiw.attendance.timesheets

import com.valnotix.wiw.data.DateTimeConverters
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = arrayOf(UserTimesStatsEntity::class), version = 1, exportSchema = false)
@TypeConverters(DateTimeConverters::class)
abstract class UserTimesStatsDatabase: RoomDatabase() {

    abstract fun userTimesStatsDao(): UserTimesStatsDao

}
