/*
 * Room database over the single metadata table, whose helpers turn a core data model into a row
 * and read one row back.
 */
package com.valnotix.wiw.data.meta

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cynovio.core.model.MetaDataDM

@Database(
    entities = [MetaDataEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MetaDataDatabase : RoomDatabase() {

    abstract fun metaDataDao(): MetaDataDao

    suspend fun insert(dataModel: MetaDataDM) {
        metaDataDao().insert(MetaDataEntity(dataModel))
    }

    suspend fun getMetaData(): MetaDataEntity {
        // first() throws when the table is empty, and the query sets no order for which row comes
        // first.
        return metaDataDao().getDataList().first()

    }

}
