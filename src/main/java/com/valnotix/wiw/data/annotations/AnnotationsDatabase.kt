/*
 * Room database at schema version 1 that holds only the annotations table and exposes its DAO.
 */
package com.valnotix.wiw.data.annotations

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        (AnnotationEntity::class),
    ],
    version = 1
)
abstract class AnnotationsDatabase : RoomDatabase() {
    abstract fun annotationsDao(): AnnotationsDao
}
