/*
 * Room database holding only the availability table, with converters for its event type and
 * range-list columns. Its insert replaces the whole table by wiping it and then storing each data
 * model mapped to an entity.
 */
package com.valnotix.wiw.availability.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cynovio.core.model.availability.AvailabilityEventDataModel

@Database(entities = [AvailabilityEventEntity::class], version = 1)
@TypeConverters(AvailabilityConverters::class)
abstract class AvailabilityDatabase : RoomDatabase() {
    abstract fun availabilityDao(): AvailabilityDao

    //Replaces the stored availabilities with a list of AvailabilityEventDataModel after executing mapper
    fun insert(events: List<AvailabilityEventDataModel>) {
        availabilityDao().apply {
            // Clearing the table first keeps existing ids from clashing with the insert.
            deleteAllAvailabilities()
            insert(events.map { AvailabilityEventEntity(it) })
        }
    }
}
