/*
 * Room queries over the availability table. A lookup by id comes either as an Rx Maybe that
 * completes empty on no match or as a suspend call returning null. Non-suspend writes block their
 * calling thread.
 */
package com.valnotix.wiw.availability.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface AvailabilityDao {

    @Suppress("AndroidUnresolvedRoomSqlReference")
    @Query("SELECT * FROM availability")
    suspend fun getAllAvailabilities(): List<AvailabilityEventEntity>

    @Query("SELECT * FROM availability WHERE id=:id ")
    fun getAvailabilityById(id: Long): Maybe<AvailabilityEventEntity>

    @Query("SELECT * FROM availability WHERE id=:id ")
    suspend fun getAvailabilityByIdSuspend(id: Long): AvailabilityEventEntity?

    @Query("DELETE FROM availability")
    fun deleteAllAvailabilities()

    /**
     * A duplicate id fails the insert, because the default conflict strategy aborts.
     */
    @Insert
    fun insert(entities: List<AvailabilityEventEntity>)

    @Insert
    fun insert(entity: AvailabilityEventEntity)

    @Delete
    fun delete(availabilityEntity: AvailabilityEventEntity)

    @Query("DELETE FROM availability WHERE id =:id")
    suspend fun deleteById(id: Long)
}
