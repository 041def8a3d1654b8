/*
 * Room access for the single stored work-chat token row, which is read by fixed id, overwritten on
 * insert and cleared by delete.
 */
package com.valnotix.wiw.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WorkChatTokenDao {
    /**
     * This returns null when the table is empty.
     */
    @Query("SELECT * FROM workchat_token WHERE id = 1")
    suspend fun getWorkChatToken(): WorkChatTokenEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: WorkChatTokenEntity)

    /**
     * No WHERE clause, so every row is removed.
     */
    @Query("DELETE FROM workchat_token")
    fun deleteWorkChatToken()
}
