/*
 * Room access to the requestFilters table: insert replaces a row on key conflict,
 * getRequestFilters returns every row, deleteAll clears it.
 */
package com.valnotix.wiw.requests.filtering

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RequestFiltersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(filters: RequestFiltersEntity)

    @Query("SELECT * FROM requestFilters")
    suspend fun getRequestFilters(): List<RequestFiltersEntity>

    @Query("delete from requestFilters")
    fun deleteAll()
}
