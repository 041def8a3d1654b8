/*
 * Declares the Room operations on the app_announcements table: reads of all rows, by scope or by
 * id; inserts that overwrite rows with the same id; deletes by entity, id or all rows. Reads
 * suspend, while writes are plain blocking calls, so callers must keep them off the main thread.
 */
package com.valnotix.wiw.announcement.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynovio.core.model.AnnouncementScope

@Dao
interface AppAnnouncementDao {

    @Query("SELECT * FROM app_announcements")
    suspend fun getAllAnnouncements(): List<AppAnnouncementEntity>

    /**
     * The scope argument goes through AppAnnouncementConverters, so it is compared against the
     * stored enum name.
     */
    @Query("SELECT * FROM app_announcements WHERE scope = :scope")
    suspend fun getAnnouncementsByScope(scope: AnnouncementScope): List<AppAnnouncementEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM app_announcements WHERE id = :announcementId")
    suspend fun getAnnouncementById(announcementId: Long): AppAnnouncementEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(announcements: List<AppAnnouncementEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(announcement: AppAnnouncementEntity)

    @Delete
    fun delete(announcement: AppAnnouncementEntity)

    @Query("DELETE FROM app_announcements WHERE id = :announcementId")
    fun delete(announcementId: Long)

    @Query("DELETE FROM app_announcements")
    fun deleteAll()
}
