/*
 * Reads and writes balance rows; the suspend queries run off the main thread, while the other
 * methods are blocking calls.
 */
package com.valnotix.wiw.timeoff

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TimeOffBalancesDao {

    /**
     * REPLACE only takes effect when an entity carries an existing id; null ids always insert a
     * new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: TimeOffBalanceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<TimeOffBalanceEntity>)

    @Query("SELECT * FROM TimeOffBalanceEntity WHERE userId = :userId")
    suspend fun getTimeOffBalancesForUser(userId: String): List<TimeOffBalanceEntity>

    @Query("SELECT * FROM TimeOffBalanceEntity")
    suspend fun listAllTimeOffBalances(): List<TimeOffBalanceEntity>

    @Query("DELETE FROM TimeOffBalanceEntity")
    fun deleteAll()

    @Delete
    fun delete(balance: TimeOffBalanceEntity)
}
