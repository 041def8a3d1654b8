/*
 * Stores and reads chat participants in Room, both as plain ParticipantEntity rows and, through a
 * join, as ChatParticipant rows. Each such row pairs a participant with one of their
 * conversations, their last-read index there and that conversation's newest message time. The
 * suspend join gives one snapshot, while the Flow version re-emits whenever a table it reads
 * changes. Inserts use REPLACE, which overwrites any row with the same participantId.
 */
package com.valnotix.wiw.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ParticipantDao {

    /**
     * Removes every participant row; being non-suspend, it runs on the calling thread.
     */
    @Query("DELETE FROM ParticipantEntity")
    fun deleteParticipants()

    @Query("SELECT * FROM ParticipantEntity")
    suspend fun getParticipants(): List<ParticipantEntity>

    /**
     * Room expands the list into one placeholder per id; ids with no stored row are simply absent
     * from the result.
     */
    @Query("SELECT * FROM ParticipantEntity WHERE participantId IN (:ids)")
    suspend fun getParticipantsById(ids: List<String>): List<ParticipantEntity>

    /**
     * With a single value the IN acts as equality; returns null when no participant has that id.
     */
    @Query("SELECT * FROM ParticipantEntity WHERE participantId IN (:id)")
    suspend fun getParticipantById(id: String): ParticipantEntity?

    @Query(
        "SELECT " +
            "ParticipantEntity.participantId AS participantWiWId," +
            "ParticipantEntity.firstName AS participantFirstName," +
            "ParticipantEntity.lastName AS participantLastName," +
            "ParticipantEntity.avatarUrl AS avatarUrl," +
            "ParticipantPivot.lastReadIndex," +
            "ConversationEntity.*," +
            "MessageEntity.lastUpdated " +
            "FROM ParticipantEntity " +
            "INNER JOIN ParticipantPivot ON ParticipantPivot.wiwId == ParticipantEntity.participantId " +
            "INNER JOIN ConversationEntity ON ParticipantPivot.sid == ConversationEntity.sid " +
            "LEFT JOIN " +
            "(SELECT *, MAX(lastUpdated) FROM MessageEntity GROUP BY conversationSid) " +
            "AS MessageEntity ON MessageEntity.conversationSid == ConversationEntity.sid " +
            "ORDER BY MessageEntity.updatedAt DESC"
    )
    /**
     * Each conversation is joined to its latest message, since SQLite takes bare columns beside
     * MAX from the row holding the maximum. The LEFT JOIN keeps conversations without messages,
     * with lastUpdated null, and a participant gets one row per conversation.
     */
    suspend fun getTwilioParticipants(): List<ChatParticipant>

    @Query(
        "SELECT " +
            "ParticipantEntity.participantId AS participantWiWId," +
            "ParticipantEntity.firstName AS participantFirstName," +
            "ParticipantEntity.lastName AS participantLastName," +
            "ParticipantEntity.avatarUrl AS avatarUrl," +
            "ParticipantPivot.lastReadIndex," +
            "ConversationEntity.*," +
            "MessageEntity.lastUpdated " +
            "FROM ParticipantEntity " +
            "INNER JOIN ParticipantPivot ON ParticipantPivot.wiwId == ParticipantEntity.participantId " +
            "INNER JOIN ConversationEntity ON ParticipantPivot.sid == ConversationEntity.sid " +
            "LEFT JOIN " +
            "(SELECT *, MAX(lastUpdated) FROM MessageEntity GROUP BY conversationSid) " +
            "AS MessageEntity ON MessageEntity.conversationSid == ConversationEntity.sid " +
            "ORDER BY MessageEntity.updatedAt DESC"
    )
    fun getTwilioParticipantsFlow(): Flow<List<ChatParticipant>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ParticipantEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ParticipantEntity)

    @Delete
    fun delete(entity: ParticipantEntity)

    @Query("DELETE FROM ParticipantEntity WHERE participantId == :id")
    fun delete(id: String)
}
