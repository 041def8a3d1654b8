/*
 * Room database holding only the announcements table at schema version 1, registering the enum
 * converter so scope columns can be stored.
 */
package com.valnotix.wiw.announcement.model

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        AppAnnouncementEntity::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(AppAnnouncementConverters::class)
abstract class AppAnnouncementDatabase : RoomDatabase() {

    abstract fun appAnnouncementDao(): AppAnnouncementDao
}
