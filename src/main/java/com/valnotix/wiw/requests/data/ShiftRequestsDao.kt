/*
 * Room access to the shift_requests table. It reads all requests or selected ones as RxJava Single
 * or Maybe, or through a coroutine, and writes by insert-or-replace and delete;
 * ShiftRequestsDatabase wraps the inserts for data models.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ShiftRequestsDao {

    @Query("SELECT * FROM shift_requests")
    fun getAllRequestsSingle(): Single<List<ShiftRequestEntity>>

    @Query("SELECT * FROM shift_requests WHERE id IN (:requestIds)")
    fun getAllRequestsById(requestIds: List<Long>): Single<List<ShiftRequestEntity>>

    /**
     * Emits the matching request, or completes with no value when no row has this id.
     */
    @Query("SELECT * FROM shift_requests WHERE id = :requestId LIMIT 1")
    fun getRequestById(requestId: Long): Maybe<ShiftRequestEntity?>

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(requests: List<ShiftRequestEntity>)

    @Query("DELETE FROM shift_requests")
    fun deleteAll()

    @Delete
    fun delete(request: ShiftRequestEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(request: ShiftRequestEntity)

    @Query("SELECT * FROM shift_requests")
    suspend fun getAllRequests(): List<ShiftRequestEntity>
}
