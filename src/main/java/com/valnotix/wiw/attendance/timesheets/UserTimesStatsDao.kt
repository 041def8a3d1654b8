/*
 * Room data access for the time_stats table of UserTimesStatsEntity rows. It has the same
 * replacing inserts, deletes and full reads as UserTimesDao, but its single-row lookup returns a
 * Maybe.
 */
package com.valnotix.wiw.attendance.timesheets

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface UserTimesStatsDao {

    /**
     * Inserting an entity whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userTimeEntity: UserTimesStatsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userTimeEntities: List<UserTimesStatsEntity>)

    @Delete
    fun delete(userTimeEntity: UserTimesStatsEntity)

    @Query("DELETE FROM time_stats WHERE id = :userTimeId")
    fun delete(userTimeId: Long)

    @Query("DELETE FROM time_stats")
    fun deleteAllUserTimesStats()

    /**
     * The Maybe completes without a value when no row has this id, rather than emitting null.
     */
    @Query("SELECT * FROM time_stats WHERE id = :userTimeId")
    fun getUserTimeStatsById(userTimeId: Long): Maybe<UserTimesStatsEntity>

    @Query("SELECT * FROM time_stats")
    suspend fun getAllUserTimesStats(): List<UserTimesStatsEntity>

    @Query("SELECT * FROM time_stats")
    fun getAllUserTimesStatsSingle(): Single<List<UserTimesStatsEntity>>

}
