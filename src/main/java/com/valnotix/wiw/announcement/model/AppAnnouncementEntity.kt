/*
 * Row type for the cached announcements table, keyed by id. A constructor copies network data in,
 * and toAppAnnouncementVM copies a row out to the UI model. Together they carry the seven fields
 * unchanged from API to screen.
 */
package com.valnotix.wiw.announcement.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.AnnouncementDataModel
import com.cynovio.core.model.AnnouncementScope

@Entity(tableName = "app_announcements")
data class AppAnnouncementEntity(
    @PrimaryKey val id: Long,
    val title: String,
    val message: String,
    val scope: AnnouncementScope,
    val showClose: Boolean,
    val showUpdateNow: Boolean,
    val showUseWebsite: Boolean
) {
    constructor(announcement: AnnouncementDataModel) : this(
        id = announcement.id,
        title = announcement.title,
        message = announcement.message,
        scope = announcement.scope,
        showClose = announcement.showClose,
        showUpdateNow = announcement.showUpdateNow,
        showUseWebsite = announcement.showUseWebsite
    )

    /**
     * Plain field-by-field copy; a field added here but not to AppAnnouncementVM, or not copied
     * here, is silently dropped on the way out of the cache.
     */
    fun toAppAnnouncementVM(): AppAnnouncementVM {
        return AppAnnouncementVM(
            id = id,
            title = title,
            message = message,
            scope = scope,
            showClose = showClose,
            showUpdateNow = showUpdateNow,
            showUseWebsite = showUseWebsite
        )
    }
}
