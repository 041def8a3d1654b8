/*
 * Room database containing only the sites table; it registers the float-array converter for
 * coordinates and takes its version from build configuration.
 */
package com.valnotix.wiw.data.site

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.BuildConfig

@Database(
    entities = [
        SiteEntity::class
    ],
    version = BuildConfig.ROOM_VERSION,
    exportSchema = false
)
@TypeConverters(
    value = [
        SiteConverters::class
    ]
)
abstract class SitesDatabase : RoomDatabase() {

    abstract fun sitesDao(): SitesDao
}
