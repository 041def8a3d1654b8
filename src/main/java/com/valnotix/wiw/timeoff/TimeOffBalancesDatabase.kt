/*
 * Room database holding only the balance table; DateTime fields are stored through
 * DateTimeConverters since SQLite has no date column type.
 */
package com.valnotix.wiw.timeoff

import com.valnotix.wiw.data.DateTimeConverters
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [TimeOffBalanceEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    DateTimeConverters::class
)
abstract class TimeOffBalancesDatabase : RoomDatabase() {
    abstract fun balancesDao(): TimeOffBalancesDao
}
