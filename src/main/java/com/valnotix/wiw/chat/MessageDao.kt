/*
 * Declares the Room queries that read and write the messages table. Every read except
 * getMessageById joins conversations, so a message whose conversationID has no matching
 * conversations row is left out of those results. The Flow queries emit again when the tables they
 * read change. The suspend queries run once, and the plain functions block the thread that calls
 * them.
 */
package com.valnotix.wiw.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

    /**
     * Ordered by dateCreated ascending, so the newest message comes last, and participantID is
     * taken from the joined conversation.
     */
    @get:Query("SELECT messages.*, conversations.participantID FROM messages INNER JOIN conversations on messages.conversationID=conversations.id order by messages.dateCreated asc")
    val messagesFlow: Flow<List<MessageWithParticipant>>

    /**
     * Same join as messagesFlow, limited to one message id, and it returns null when no joined row
     * exists.
     */
    @Query("SELECT messages.*, conversations.participantID FROM messages INNER JOIN conversations on messages.conversationID=conversations.id where messages.id=:id limit 1")
    suspend fun getMessageWithParticipantById(id: String): MessageWithParticipant?

    @Query("SELECT * FROM messages WHERE id=:id")
    suspend fun getMessageById(id: String): MessageEntity?

    @Query("SELECT messages.* FROM messages INNER JOIN conversations on messages.conversationID=conversations.id order by messages.dateCreated desc")
    suspend fun getMessages(): List<MessageEntity>

    /**
     * Same join and ordering as messagesFlow, filtered to a single conversation.
     */
    @Query("SELECT messages.*, conversations.participantID FROM messages INNER JOIN conversations on messages.conversationID=conversations.id WHERE conversationID=:conversationID order by messages.dateCreated asc")
    fun messagesForConversationFlow(conversationID: String): Flow<List<MessageWithParticipant>>

    /**
     * One-shot blocking form of messagesForConversationFlow with an identical query.
     */
    @Query("SELECT messages.*, conversations.participantID FROM messages INNER JOIN conversations on messages.conversationID=conversations.id WHERE conversationID=:conversationID order by messages.dateCreated asc")
    fun messagesForConversationSingle(conversationID: String): List<MessageWithParticipant>

    // ON CONFLICT (primary key) update
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<MessageEntity>)

    // ON CONFLICT (primary key) update
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messageEntity: MessageEntity)

    /**
     * Clears every message row and leaves conversations untouched.
     */
    @Query("DELETE FROM messages")
    fun deleteMessages()

    @Query("DELETE FROM messages WHERE conversationID=:conversationID")
    fun deleteMessagesForConversation(conversationID: String)

    /**
     * Room matches the row to delete by the entity's primary key id.
     */
    @Delete
    fun delete(entity: MessageEntity)
}
