/*
 * Provides Room data access to the MessageEntity rows of the shift messages database. It offers
 * single and bulk inserts, reads of the whole table or of one request's messages, and deletes.
 */
package com.valnotix.wiw.messages

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ShiftMessagesDao {

    /**
     * On a key conflict the new row is skipped, so the existing row stays unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(message: MessageEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(messages: List<MessageEntity>)

    @Query("SELECT * FROM $TABLE_NAME")
    fun getAllSingle(): Single<List<MessageEntity>>

    /**
     * Runs the same query as getAllSingle, but as a suspend function for coroutines instead of an
     * RxJava Single.
     */
    @Query("SELECT * FROM $TABLE_NAME")
    suspend fun getAll(): List<MessageEntity>

    @Query("SELECT * FROM $TABLE_NAME WHERE $COL_MESSAGE_REQUEST_ID = :requestId")
    fun getMessagesForRequest(requestId: Long): Single<List<MessageEntity>>

    /**
     * Room finds the row to delete by its primary key.
     */
    @Delete
    fun delete(message: MessageEntity)

    @Query("DELETE FROM $TABLE_NAME")
    fun deleteAll()
}
