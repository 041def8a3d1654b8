/*
 * Room database for the filters table; both readers return only its first row, if there is one.
 */
package com.valnotix.wiw.scheduler.filters

import androidx.room.Database
import androidx.room.RoomDatabase
import io.reactivex.Maybe

@Database(entities = [SchedulerFiltersEntity::class], version = 1)
abstract class SchedulerFiltersDatabase : RoomDatabase() {
    abstract fun filtersDao(): SchedulerFiltersDao

    suspend fun getSchedulerFilters(): SchedulerFiltersEntity? = filtersDao().getSchedulerFilters().firstOrNull()

    /**
     * An empty row list completes the Maybe with no value instead of raising an error.
     */
    fun getSchedulerFiltersMaybe(): Maybe<SchedulerFiltersEntity> = filtersDao().getSchedulerFiltersSingle().toMaybe().flatMap {
        when {
            it.isNotEmpty() -> Maybe.just(it[0])
            else -> Maybe.empty()
        }
    }
}
