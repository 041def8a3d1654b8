/*
 * Room database at schema version 2 holding only the locations_lite table.
 */
package com.valnotix.wiw.data.location

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [LocationLiteEntity::class], version = 2)
abstract class LocationsLiteDatabase : RoomDatabase() {
    abstract fun locationsLiteDao(): LocationsLiteDao
}
