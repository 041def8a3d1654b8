/*
 * Room data access for the ldattribute table. It reads one row for a userId and inserts with
 * REPLACE, so a row that conflicts is overwritten. It can delete one user's rows or the whole
 * table.
 */
package com.valnotix.wiw.data.identity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IdentityDao {
    /**
     * LIMIT 1 caps the result at one row, and the result is null when no row matches userId.
     */
    @Query("Select * from ldattribute where userId =:userId LIMIT 1")
    suspend fun getLaunchDarklyAttributes(userId: String): LDAttributesEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(visitor: LDAttributesEntity)

    @Query("DELETE from ldattribute")
    suspend fun deleteAllLaunchDarklyAttributes()

    @Query("DELETE from ldattribute where userId =:userId")
    suspend fun deleteLDAttributes(userId: String)

    /**
     * Clears the whole table by calling the full delete query.
     */
    suspend fun deleteAll() {
        deleteAllLaunchDarklyAttributes()
    }
}
