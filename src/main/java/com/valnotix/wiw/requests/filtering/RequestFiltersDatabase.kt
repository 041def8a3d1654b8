/*
 * A Room database at schema version 1 with one entity table, giving access to the filters DAO.
 */
package com.valnotix.wiw.requests.filtering

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [RequestFiltersEntity::class],
    version = 1,
    exportSchema = false
)
abstract class RequestFiltersDatabase : RoomDatabase() {
    abstract fun filtersDao(): RequestFiltersDao

    /**
     * Returns the first row the DAO gives, or null when it returns an empty list.
     */
    suspend fun getRequestFilters(): RequestFiltersEntity? =
        filtersDao().getRequestFilters().let { filters ->
            if (filters.isEmpty())
                null
            else
                filters[0]
        }
}
