package com.valnotix.wiw.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ParticipantPivotDao {

    @Query("SELECT * FROM ParticipantPivot")
    suspend fun getParticipantsPivot(): List<ParticipantPivot>

    @Query("SELECT * FROM ParticipantPivot WHERE sid == :sid")
    suspend fun getParticipantPivotBySid(sid: String): ParticipantPivot?

    @Query("SELECT * FROM ParticipantPivot WHERE sid IN (:sids)")
    fun getParticipantPivotsFlowBySids(sids: List<String>): Flow<List<ParticipantPivot>?>

    /**
     * REPLACE overwrites the whole row for a sid and wiwId pair, so inserting with the default
     * resets lastReadIndex to -1.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ParticipantPivot>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ParticipantPivot)

    /**
     * Room matches the row by its primary key, sid and wiwId, ignoring lastReadIndex.
     */
    @Delete
    fun delete(participantPivot: ParticipantPivot)
}
