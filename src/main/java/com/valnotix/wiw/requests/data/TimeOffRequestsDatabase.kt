package com.valnotix.wiw.requests.data

import androidx.room.Database
import androidx.room.RoomDatabase

// Create the Room database by extending RoomDatabase,
// and use the @Database annotation to list entities
@Database(
    entities = [
        TimeOffRequestEntity::class,
        TimeOffRequestTypeEntity::class
    ],
    version = 6 // increase this every time the database schema changes
)
/**
 * Room generates the implementation. Raise the version whenever an entity changes, because Room
 * rejects an existing database whose schema no longer matches.
 */
abstract class TimeOffRequestsDatabase : RoomDatabase() {

    abstract fun timeOffRequestsDao(): TimeOffRequestsDao
}
