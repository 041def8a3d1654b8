/*
 * Room access to the filters table: read all rows as an RxJava Single or from a suspend call,
 * delete every row, or insert one entity.
 */
package com.valnotix.wiw.scheduler.filters

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single

@Dao
interface SchedulerFiltersDao {

    @Query("select * from filters")
    fun getSchedulerFiltersSingle(): Single<List<SchedulerFiltersEntity>>

    @Query("select * from filters")
    suspend fun getSchedulerFilters(): List<SchedulerFiltersEntity>

    @Query("delete from filters")
    fun deleteAll()

    @Insert
    fun insert(filters: SchedulerFiltersEntity)
}
