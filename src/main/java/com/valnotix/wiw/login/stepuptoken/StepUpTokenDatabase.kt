/*
 * Room database holding only step-up token entities, with helpers that read the stored token
 * string, or null when none is stored, and insert a new one, replacing on conflict.
 */
package com.valnotix.wiw.login.stepuptoken

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [StepUpTokenEntity::class], version = STEP_UP_TOKEN_DB_VERSION, exportSchema = false)
abstract class StepUpTokenDatabase : RoomDatabase() {

    abstract fun stepUpTokenDao(): StepUpTokenDao
    suspend fun getToken(): String? = stepUpTokenDao().getStepUpToken()?.token
    fun insert(codedTokenString: String) = stepUpTokenDao().insert(StepUpTokenEntity(codedTokenString))

}
