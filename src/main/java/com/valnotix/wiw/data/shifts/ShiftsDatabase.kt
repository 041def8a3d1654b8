/*
 * Room database at schema version 7, whose only table is ShiftEntity's, reached through shiftsDao.
 */
package com.valnotix.wiw.data.shifts

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ShiftEntity::class], version = 7)
abstract class ShiftsDatabase : RoomDatabase() {
    abstract fun shiftsDao(): ShiftsDao
}
