/*
 * Reads and writes open shift request rows. Inserts replace any row with the same key, reads come
 * back either from suspend functions or as an RxJava Single, and rows can be deleted one at a time
 * or all together.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface OpenShiftRequestsDao {
    /**
     * With REPLACE, a row whose key conflicts is removed and the new row takes its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(request: OpenShiftRequestEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(requests: List<OpenShiftRequestEntity>)

    @Query("SELECT * FROM ${OpenShiftRequestsDb.OPEN_SHIFT_REQUESTS_TABLE_NAME}")
    suspend fun getAllRequests(): List<OpenShiftRequestEntity>

    @Delete
    fun delete(request: OpenShiftRequestEntity)

    /**
     * The Single emits the matching rows, and ids that have no row are simply absent from the
     * result.
     */
    @Query("SELECT * FROM ${OpenShiftRequestsDb.OPEN_SHIFT_REQUESTS_TABLE_NAME} WHERE id IN (:requestIds)")
    fun getAllRequestsById(requestIds: List<Long>) : Single<List<OpenShiftRequestEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ${OpenShiftRequestsDb.OPEN_SHIFT_REQUESTS_TABLE_NAME} WHERE id = :requestId")
    suspend fun getRequestById(requestId: Long) : OpenShiftRequestEntity?

    @Query("DELETE FROM ${OpenShiftRequestsDb.OPEN_SHIFT_REQUESTS_TABLE_NAME}")
    fun deleteAll()
}
