/*
 * Room access to the ttl table, which holds one row per key: two reads of the same row (an Rx
 * Maybe and a suspend call that may return null), an insert that replaces on a key clash, and a
 * full wipe.
 */
package com.valnotix.wiw.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface TimeToLiveDao {

    @Query("SELECT * FROM ttl WHERE tableName= :table LIMIT 1")
    fun getLastRefreshFor(table: String): Maybe<TimeToLiveEntity>

    @Query("SELECT * FROM ttl WHERE tableName= :table LIMIT 1")
    suspend fun getLastRefreshAsyncFor(table: String): TimeToLiveEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: TimeToLiveEntity)

    /**
     * Afterwards every key reads as missing, so shouldRefreshData reports all data as stale.
     */
    @Query("DELETE FROM ttl")
    fun deleteAll()
}
