package com.valnotix.wiw.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ParticipantPivotDao {

    @Query("SELECT * FROM twilio_participants")
    suspend fun getParticipantsPivot(): List<ParticipantPivot>

    @Query("SELECT * FROM twilio_participants WHERE sid == :sid")
    suspend fun getParticipantPivotBySid(sid: String): ParticipantPivot?

    @Query("SELECT * FROM twilio_participants WHERE sid IN (:sids)")
    fun getParticipantPivotsFlowBySids(sids: List<String>): Flow<List<ParticipantPivot>?>

    /**
     * REPLACE overwrites the whole row for a sid, so inserting with the default
     * resets lastReadIndex to -1.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ParticipantPivot>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ParticipantPivot)

    /**
     * Room matches the row by its primary key, sid, ignoring lastReadIndex.
     */
    @Delete
    fun delete(participantPivot: ParticipantPivot)
}
