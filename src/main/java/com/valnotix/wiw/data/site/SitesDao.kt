/*
 * Room access to the sites table: list queries return RxJava Singles, the lookup by id is a
 * suspend call, and inserts replace any row with the same id.
 */
package com.valnotix.wiw.data.site

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface SitesDao {

    @Query("SELECT * FROM sites")
    fun getAllSites(): Single<List<SiteEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM sites WHERE id IS :siteId")
    suspend fun getSiteById(siteId: Long): SiteEntity?

    @Query("SELECT * FROM sites WHERE locationId = :locationId")
    fun getSitesByLocationId(locationId: Long): Single<List<SiteEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(site: SiteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sites: List<SiteEntity>)

    @Delete
    fun delete(site: SiteEntity)

    @Query("DELETE FROM SITES WHERE id = :siteId")
    fun delete(siteId: Long)

    @Query("DELETE FROM sites")
    fun deleteAll()
}
