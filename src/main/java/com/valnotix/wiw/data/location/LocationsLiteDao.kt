/*
 * Defines Room access to the locations_lite table. Inserts overwrite rows that share a primary
 * key, and the full read returns rows sorted by name, ascending.
 */
package com.valnotix.wiw.data.location

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocationsLiteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(location: LocationLiteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(locations: List<LocationLiteEntity>)

    @Delete
    fun delete(location: LocationLiteEntity)

    /**
     * id=id matches every row, so this clears the table.
     */
    @Query("DELETE FROM locations_lite WHERE id=id")
    fun deleteAll()

    @Query("SELECT * FROM locations_lite ORDER BY name ASC")
    suspend fun getAllLocations(): List<LocationLiteEntity>

    @Query("SELECT * FROM locations_lite WHERE id = :locationId")
    suspend fun getLocationById(locationId: Long): LocationLiteEntity
}
