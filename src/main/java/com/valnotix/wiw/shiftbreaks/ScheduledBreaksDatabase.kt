/*
 * Room database whose one entity is ScheduledBreakEntity, at schema version 1, exposing
 * ScheduledBreaksDao.
 */
package com.valnotix.wiw.shiftbreaks

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ScheduledBreakEntity::class], version = 1, exportSchema = false)
abstract class ScheduledBreaksDatabase : RoomDatabase() {
    abstract fun scheduledBreaksDao(): ScheduledBreaksDao
}
