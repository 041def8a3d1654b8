package com.valnotix.wiw.requests.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.DateTimeConverters
import com.cynovio.core.model.ShiftRequestDataModel

/**
 * Version 1 with no exported schema. Any change to ShiftRequestEntity columns needs a version bump
 * and a migration.
 */
@Database(entities = [ShiftRequestEntity::class], exportSchema = false, version = 1)
@TypeConverters(ShiftRequestConverters::class, DateTimeConverters::class)
abstract class ShiftRequestsDatabase : RoomDatabase() {

    abstract fun shiftRequestsDao(): ShiftRequestsDao

    /**
     * Convenience method to insert a model into the [ShiftRequestsDao], using a new
     * [ShiftRequestEntity].
     */
    fun insert(request: ShiftRequestDataModel) {
        shiftRequestsDao().insert(ShiftRequestEntity(request))
    }

    /**
     * Convenience method to insert models into the [ShiftRequestsDao], using
     * [ShiftRequestEntity] items.
     */
    fun insert(requests: List<ShiftRequestDataModel>) {
        // Upserts by id through the DAO's REPLACE strategy. Stored requests missing from the list
        // are kept.
        shiftRequestsDao().insert(requests.map { ShiftRequestEntity(it) })
    }
}
