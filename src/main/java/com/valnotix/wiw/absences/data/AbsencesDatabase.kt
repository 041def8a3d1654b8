/*
 * Room database of absence rows that applies the JSON list converters and exposes its DAO.
 */
package com.valnotix.wiw.absences.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Changing this version needs a matching migration wherever the database is built.
 */
const val ABSENCES_DB_VERSION = 2

@Database(entities = [AbsenceEntity::class], version = ABSENCES_DB_VERSION)
@TypeConverters(AbsenceTypeConverters::class)
abstract class AbsencesDatabase : RoomDatabase() {
    abstract fun absencesDao(): AbsencesDao
}
