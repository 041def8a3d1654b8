/*
 * Room database at version 1 for the autoimport table, plus a helper that reads the first cached
 * row and decodes its JSON, or returns null when nothing is stored.
 */
package com.valnotix.wiw.data.autoimport

import androidx.room.Database
import androidx.room.RoomDatabase

import com.cynovio.core.model.AutoImportDM

@Database(
    entities = [
        (AutoImportDataEntity::class),
    ],
    version = 1
)
abstract class AutoImportDatabase : RoomDatabase() {
    abstract fun autoImportDao(): AutoImportDao

    suspend fun getAutoImportData(): AutoImportDM? {
        return autoImportDao().getAutoImportData()?.toAutoImportData()
    }
}
