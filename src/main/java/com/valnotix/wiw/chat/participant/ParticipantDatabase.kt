/*
 * Room database that holds only the participants table, at schema version 1; the registered
 * converters are what let Room store the entity's list-typed columns.
 */
package com.valnotix.wiw.chat.participant

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.ListConverters

@Database(entities = [ParticipantEntity::class], version = 1)
@TypeConverters(ListConverters::class)
abstract class ParticipantDatabase : RoomDatabase() {
    abstract fun participantDao(): ParticipantDao
}
