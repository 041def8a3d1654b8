/*
 * Room access to the autoimport table, where a read returns at most one row and returns null when
 * the table is empty.
 */
package com.valnotix.wiw.data.autoimport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AutoImportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: AutoImportDataEntity)

    @Query("DELETE FROM autoimport")
    fun deleteAutoImportData()

    @Query("Select * from autoimport LIMIT 1")
    suspend fun getAutoImportData(): AutoImportDataEntity?
}
