/*
 * Loads, replaces and clears the stored request filters through the database, and returns default
 * filters when none are stored.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
class RequestFiltersRepository(private val database: RequestFiltersDatabase) {

    suspend fun getRequestFilters(): RequestFilters {
        val filtersOrNull = database.getRequestFilters()

        return filtersOrNull?.let { RequestFilters(it) } ?: RequestFilters()
    }

    suspend fun saveRequestFilters(filters: RequestFilters) {
        // Old rows are deleted first so the new filters replace the earlier ones rather than being
        // added beside them.
        clearRequestFilters()
        database.filtersDao().insert(RequestFiltersEntity(filters))
    }

    suspend fun clearRequestFilters() {
        database.filtersDao().deleteAll()
    }
}
