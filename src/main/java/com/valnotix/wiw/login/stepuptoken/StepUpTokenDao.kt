/*
 * Room queries on the step-up token table: insert replaces any row with a clashing key, and the
 * read yields null when empty.
 */
package com.valnotix.wiw.login.stepuptoken

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StepUpTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StepUpTokenEntity)

    @Query("Select * from StepUpTokenEntity")
    suspend fun getStepUpToken(): StepUpTokenEntity?

    @Query("Delete from StepUpTokenEntity")
    fun deleteStepUpToken()
}
