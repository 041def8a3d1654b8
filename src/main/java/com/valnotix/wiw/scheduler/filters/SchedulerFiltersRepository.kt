/*
 * Loads and stores scheduler filters through the database, falling back to default filters when
 * none are stored; saving replaces all existing rows with one.
 */
package com.valnotix.wiw.scheduler.filters

import com.valnotix.wiw.util.OpenForTesting

import io.reactivex.Single

@OpenForTesting
class SchedulerFiltersRepository(
                                 private val database: SchedulerFiltersDatabase) {

    suspend fun getSchedulerFilters(): SchedulerFilters {
        // A null result from the database yields a default SchedulerFilters().
        return database.getSchedulerFilters()?.let {
            SchedulerFilters(it)
        } ?: SchedulerFilters()
    }

    fun getSchedulerFiltersSingle(): Single<SchedulerFilters> {
        return database.getSchedulerFiltersMaybe()
            .defaultIfEmpty(SchedulerFiltersEntity())
            .toSingle()
            .map {
                SchedulerFilters(it)
            }
    }

    fun clearFilters() {
        database.filtersDao().deleteAll()
    }

    fun saveSchedulerFilters(
        filters: SchedulerFilters
    ) {
        // Clears existing rows first so the insert replaces rather than adds.
        clearFilters()
        database.filtersDao().insert(SchedulerFiltersEntity(filters))
    }
}
