/*
 * Declares the Room queries that read, upsert and delete rows in the time_off_requests and
 * time_off_request_types tables. Every method is suspend, so calls must run inside a coroutine.
 * Inserts use REPLACE, so a row whose primary key already exists is overwritten rather than
 * causing a conflict error.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

// Decorate class with @Dao annotation
@Dao
/**
 * Provides data access objects for the various time off requests tables.
 */
interface TimeOffRequestsDao {

    /* SELECT */
    @Query("SELECT * FROM time_off_requests WHERE request_id = :requestId")
    suspend fun getRequestById(requestId: Long): TimeOffRequestEntity?

    @Query("SELECT * FROM time_off_requests WHERE request_id IN (:requestIds)")
    suspend fun getAllRequestsById(requestIds: List<Long>): List<TimeOffRequestEntity>

    /**
     * Rows come newest first, sorted by date_start descending.
     */
    @Query("SELECT * FROM time_off_requests ORDER BY date_start DESC")
    suspend fun getAllRequests(): List<TimeOffRequestEntity>

    /**
     * Returns null when no type row has the given id, just as getRequestById does for requests.
     */
    @Query("SELECT * FROM time_off_request_types WHERE type_id = :typeId")
    suspend fun getRequestTypeById(typeId: Long): TimeOffRequestTypeEntity?

    @Query("SELECT * FROM time_off_request_types ORDER BY name ASC")
    suspend fun getAllRequestTypes(): List<TimeOffRequestTypeEntity>

    /* INSERT */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequest(request: TimeOffRequestEntity)

    /**
     * With REPLACE, if the list holds two entities with the same primary key, only the later one
     * stays stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequests(requests: List<TimeOffRequestEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertType(type: TimeOffRequestTypeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTypes(types: List<TimeOffRequestTypeEntity>)

    /* DELETE */
    @Delete
    suspend fun delete(request: TimeOffRequestEntity)

    /**
     * As with delete, Room matches the row by primary key. If no row matches, nothing is removed.
     */
    @Delete
    suspend fun deleteRequestType(type: TimeOffRequestTypeEntity)

    /**
     * Convenience method when removing all time off requests
     */
    @Query("DELETE FROM time_off_requests")
    suspend fun deleteAll()

    /**
     * Convenience method when removing all time off request types
     */
    @Query("DELETE FROM time_off_request_types")
    suspend fun deleteAllRequestTypes()
}
