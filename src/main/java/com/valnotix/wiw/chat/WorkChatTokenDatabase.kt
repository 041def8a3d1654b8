/*
 * Declares the Room database that holds the work-chat token. Its helpers wrap the DAO so callers
 * can read, save or clear the token as a plain string.
 */
package com.valnotix.wiw.chat

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The entity uses this value as its table name.
 */
const val WORKCHAT_TOKEN_DB_NAME = "workchat_token"
const val WORKCHAT_TOKEN_DB_FILE_NAME = "workchat_token.db"
const val WORKCHAT_TOKEN_DB_VERSION = 1

@Database(
    entities = [WorkChatTokenEntity::class],
    version = WORKCHAT_TOKEN_DB_VERSION,
    exportSchema = false
)
abstract class WorkChatTokenDatabase : RoomDatabase() {
    abstract fun workChatTokenDao(): WorkChatTokenDao

    /**
     * This yields null when no token row exists.
     */
    suspend fun getToken(): String? {
        return workChatTokenDao().getWorkChatToken()?.token
    }

    /**
     * Each insert writes id 1 with REPLACE, so a new token overwrites the old one and at most one
     * row exists.
     */
    fun insert(codedTokenString: String) {
        workChatTokenDao().insert(WorkChatTokenEntity(token = codedTokenString))
    }

    fun deleteWorkChatToken() {
        workChatTokenDao().deleteWorkChatToken()
    }
}
