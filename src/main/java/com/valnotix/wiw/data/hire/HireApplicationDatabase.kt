/*
 * Room database, version 1, holding only HireApplicationEntity and converting its fields with
 * HireApplicationConverters. The insert helper wraps a data model in an entity and writes it
 * synchronously through the DAO.
 */
package com.valnotix.wiw.data.hire

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.cynovio.core.model.hire.HireApplicationDataModel

@Database(entities = [HireApplicationEntity::class], version = 1)
@TypeConverters(HireApplicationConverters::class)
abstract class HireApplicationDatabase: RoomDatabase() {

    fun insert(application: HireApplicationDataModel) {
        hireApplicationDao().insert(HireApplicationEntity(application))
    }

    abstract fun hireApplicationDao(): HireApplicationDao
}
