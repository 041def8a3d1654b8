/*
 * Room data access for the conversations table, offering reads as one-shot suspend calls, Flows or
 * an RxJava Observable that re-emit when the table changes; every insert replaces the row sharing
 * its sid.
 */
package com.valnotix.wiw.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationDao {
    @Query("SELECT * FROM conversations")
    fun getConversationsObservable(): Observable<List<ConversationEntity>>

    @Transaction
    @Query("SELECT * FROM conversations")
    suspend fun getConversationsWithMessages(): List<ConversationWithMessages>

    /**
     * Returns null when no row has this sid.
     */
    @Query("SELECT * FROM conversations WHERE sid=:id LIMIT 1")
    suspend fun getConversationById(id: String): ConversationEntity?

    @Query("SELECT * FROM conversations WHERE sid=:id LIMIT 1")
    fun getConversationByIdFlow(id: String): Flow<ConversationEntity?>

    @Query("SELECT * FROM conversations")
    suspend fun getConversations(): List<ConversationEntity>

    @Query("SELECT * FROM conversations")
    fun getConversationsFlow(): Flow<List<ConversationEntity>>

    /**
     * Only conversations whose unread count is above zero, each with its messages.
     */
    @Transaction
    @Query("SELECT * FROM conversations WHERE unread_messages_count > 0")
    fun getConversationsWithUpdates(): Flow<List<ConversationWithMessages>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ConversationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ConversationEntity>)

    /**
     * Clears every conversation row at once.
     */
    @Query("DELETE FROM conversations")
    fun deleteConversations()

    @Delete
    fun delete(entity: ConversationEntity)
}
