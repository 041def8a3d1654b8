package com.valnotix.wiw.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface ChatUserDao {
    /**
     * REPLACE overwrites any existing user with the same identity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: ChatUserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: List<ChatUserEntity>)

    @Query("SELECT * FROM user")
    suspend fun getUsersOnce(): List<ChatUserEntity>

    /**
     * Re-emits whenever the user table changes. getUsersOnce reads it a single time.
     */
    @Query("SELECT * FROM user")
    fun getUsers(): Flow<List<ChatUserEntity>>

    @Delete
    fun delete(user: ChatUserEntity)
}
