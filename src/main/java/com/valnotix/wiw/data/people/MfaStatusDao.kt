/*
 * Room data access for the MfaStatus table: insert, delete by entity, by id or all rows, and
 * single-row lookup by id.
 */
package com.valnotix.wiw.data.people

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MfaStatusDao {
    /**
     * A row with the same mfastatus_id is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: MfaStatusEntity)

    @Query("DELETE FROM MfaStatus")
    fun deleteAll()

    @Delete
    suspend fun delete(mfaStatus: MfaStatusEntity)

    @Query("DELETE FROM MfaStatus WHERE mfastatus_id = :id")
    suspend fun delete(id: Long)

    @Query("SELECT * FROM MfaStatus WHERE mfastatus_id = :id")
    suspend fun getMfaStatusById(id: Long): MfaStatusEntity
}
