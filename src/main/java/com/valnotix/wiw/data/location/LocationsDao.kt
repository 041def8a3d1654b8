/*
 * Defines Room reads and writes on the locations table. Inserts overwrite any row with the same
 * primary key, so saving a location again replaces its stored copy.
 */
package com.valnotix.wiw.data.location

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(location: LocationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(locations: List<LocationEntity>)

    @Query("DELETE FROM locations WHERE id = :locationId")
    fun delete(locationId: Long)

    @Delete
    fun delete(location: LocationEntity)

    /**
     * id=id holds for every row, so this empties the table.
     */
    @Query("DELETE FROM locations WHERE id=id")
    fun deleteAll()

    @Query("SELECT * FROM locations")
    suspend fun getAllLocations(): List<LocationEntity>

    @Query("SELECT * FROM locations WHERE id = :locationId")
    suspend fun getLocationById(locationId: Long): LocationEntity
}
