/*
 * Room data access for the user_times table. It offers replacing inserts of one or many rows,
 * deletes by entity, by id or of every row, and reads by id or of the whole table, either as
 * suspend calls or as an RxJava Single.
 */
package com.valnotix.wiw.attendance.timesheets

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface UserTimesDao {

    /**
     * A row whose id already exists replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userTimeEntity: UserTimeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userTimeEntities: List<UserTimeEntity>)

    @Delete
    fun delete(userTimeEntity: UserTimeEntity)

    @Query("DELETE FROM user_times WHERE id LIKE :userTimeId")
    fun delete(userTimeId: Long)

    @Query("DELETE FROM user_times")
    fun deleteAllUserTimes()

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM user_times WHERE id LIKE :userTimeId")
    suspend fun getUserTimeById(userTimeId: Long): UserTimeEntity?

    @Query("SELECT * FROM user_times")
    suspend fun getAllUserTimes(): List<UserTimeEntity>

    /**
     * Emits the whole table once, or an empty list when there are no rows.
     */
    @Query("SELECT * FROM user_times")
    fun getAllUserTimesSingle(): Single<List<UserTimeEntity>>

}
