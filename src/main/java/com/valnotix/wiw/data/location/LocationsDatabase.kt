/*
 * Room database for the locations table at schema version 2, storing coordinate arrays through
 * LocationConverters.
 */
package com.valnotix.wiw.data.location

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [LocationEntity::class], version = 2)
@TypeConverters(LocationConverters::class)
abstract class LocationsDatabase : RoomDatabase() {
    abstract fun locationsDao(): LocationsDao
}
