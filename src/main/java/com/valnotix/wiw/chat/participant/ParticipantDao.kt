/*
 * Room data-access interface for the participants table: single and bulk inserts, reads of every
 * row or of one row by id, and deletes. The reads suspend; the writes are plain functions and run
 * on whichever thread calls them.
 */
package com.valnotix.wiw.chat.participant

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ParticipantDao {

    /**
     * REPLACE means inserting a row whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ParticipantEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ParticipantEntity>)

    @Query("SELECT * from participants")
    suspend fun getParticipants(): List<ParticipantEntity>

    @Query("SELECT * from participants WHERE id = :id")
    suspend fun getParticipantById(id: Long): ParticipantEntity?

    @Delete
    fun delete(entity: ParticipantEntity)

    @Query("DELETE from participants")
    fun deleteParticipants()
}
