/*
 * Room data-access interface for the messages table, with suspend and RxJava Single reads,
 * replace-on-conflict inserts, and deletes.
 */
package com.valnotix.wiw.messages

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface MessagesDao {

    @Query("SELECT * FROM messages")
    suspend fun getAll(): List<MessageEntity>

    @Query("SELECT * FROM messages")
    fun getAllSingle(): Single<List<MessageEntity>>



    /**
     * A request id with no matching rows emits an empty list, not an error.
     */
    @Query("SELECT * FROM messages WHERE message_request_id = :requestId")
    fun getMessagesForRequest(requestId: Long): Single<List<MessageEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messages: List<MessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: MessageEntity)

    @Delete
    fun delete(message: MessageEntity)

    @Query("DELETE FROM messages")
    fun deleteAll()
}
