/*
 * Room data-access interface for the metadata table: it inserts rows, deletes every row, and reads
 * all rows back as a list.
 */
package com.valnotix.wiw.data.meta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MetaDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dataModel: MetaDataEntity)

    @Query("DELETE FROM metadata")
    fun deleteAll()

    @Query("SELECT * FROM metadata")
    suspend fun getDataList(): List<MetaDataEntity>

}
