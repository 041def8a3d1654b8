/*
 * Room database holding only the tag_entity table at schema version 1 and exposing its DAO.
 */
package com.valnotix.wiw.tags

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        TagEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class TagsDatabase : RoomDatabase() {
    abstract fun tagsDao(): TagsDao
}
