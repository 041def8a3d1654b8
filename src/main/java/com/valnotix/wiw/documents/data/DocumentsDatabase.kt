package com.valnotix.wiw.documents.data

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database object for documents. Will automatically generate and implement all necessary
 * methods to query/insert/delete Document objects.
 *
 */
@Database(entities = [DocumentEntity::class], version = 1, exportSchema = false)
abstract class DocumentsDatabase : RoomDatabase() {
    /**
     * Room checks the schema when it opens the database. Any column change in DocumentEntity needs
     * a higher version.
     */
    abstract fun documentsDao(): DocumentsDao
}
