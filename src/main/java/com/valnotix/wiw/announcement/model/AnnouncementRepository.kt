/*
 * Serves the app's announcement list, either fetched fresh from the announcements API or read back
 * from a local Room database that caches the last fetch. getAnnouncements picks the source from
 * its forceRefresh argument or a flag in AppPreferences. After a fetch it replaces the whole
 * cached table and clears that flag, so later calls read the cache until something sets the flag
 * again. Seen-state for single announcements lives in AppPreferences, not in the database, and is
 * reached through thin pass-through methods. A test-visible debug switch swaps either result for a
 * fixed sample list.
 */
package com.valnotix.wiw.announcement.model

import androidx.annotation.VisibleForTesting
import com.valnotix.wiw.prefs.AppPreferences
import com.cynovio.core.api.AnnouncementsApi
import com.cynovio.core.model.AnnouncementScope

class AnnouncementRepository(
    private val announcementsApi: AnnouncementsApi,
    private val announcementsDatabase: AppAnnouncementDatabase,
    private val appPreferences: AppPreferences
) {

    /**
     * When true, both branches return the sample list, but a refresh still rewrites the database
     * and clears the refresh flag first.
     */
    @VisibleForTesting
    internal var debug = false

    suspend fun getAnnouncements(forceRefresh: Boolean = false): List<AppAnnouncementVM> {
        // A refresh happens if either input asks for one, e.g. forceRefresh false with the
        // preferences flag true still goes to the network.
        val shouldRefresh = forceRefresh || appPreferences.shouldRefreshAnnouncements()

        if (shouldRefresh) {
            // Fetch from API
            val response = announcementsApi.getAppAnnouncements()

            // Clear existing announcements and insert new ones
            announcementsDatabase.appAnnouncementDao().deleteAll()
            // If the API call above throws, execution never reaches deleteAll, so the old cache
            // and the refresh flag stay as they were. Clearing first means ids the server no
            // longer returns drop out of the cache, and REPLACE keeps the last row when the
            // response repeats an id.
            announcementsDatabase.appAnnouncementDao().insert(response.data.map { AppAnnouncementEntity(it) })

            // Mark refresh as complete
            appPreferences.setShouldRefreshAnnouncements(false)

            // Return based on debug flag
            return if (debug) {
                getDebugAnnouncements()
            } else {
                // The response is mapped directly instead of re-reading the table, so the order
                // follows the API.
                response.data.map { AppAnnouncementVM(it) }
            }
        } else {
            // Get from database
            return if (debug) {
                getDebugAnnouncements()
            } else {
                // The query has no ORDER BY, so cached results come back in whatever order the
                // database yields.
                announcementsDatabase.appAnnouncementDao().getAllAnnouncements().map { it.toAppAnnouncementVM() }
            }
        }
    }

    /**
     * Builds four sample announcements but returns only the two with showClose true: the ALL-scope
     * one, then the WORKCHAT one.
     */
    private fun getDebugAnnouncements(): List<AppAnnouncementVM> {
        // Force update - cannot be dismissed
        val forceUpdate = AppAnnouncementVM(
            id = 1001L,
            title = "Critical Update Required",
            message = "To continue using this app, you need to update to the latest version. This update includes essential security improvements and new features.",
            scope = AnnouncementScope.ALL,
            showClose = false,
            showUpdateNow = true,
            showUseWebsite = true
        )
        // Announcement only - can be dismissed
        val announcementOnly = AppAnnouncementVM(
            id = 1002L,
            title = "Update Coming Soon",
            message = "A new version of the app will be required starting June 1. Update now to avoid interruption and enjoy the latest features and improvements.",
            scope = AnnouncementScope.ALL,
            showClose = true,
            showUpdateNow = true,
            showUseWebsite = false
        )
        // Force update for WorkChat scope
        val workChatForceUpdate = AppAnnouncementVM(
            id = 1003L,
            title = "WorkChat Update Required",
            message = "To continue using WorkChat, you need to update to the latest version. This update includes essential improvements to the messaging experience.",
            scope = AnnouncementScope.WORKCHAT,
            showClose = false,
            showUpdateNow = true,
            showUseWebsite = true
        )
        // Announcement for WorkChat scope - can be dismissed
        val workChatAnnouncementOnly = AppAnnouncementVM(
            id = 1004L,
            title = "WorkChat Update Coming Soon",
            message = "A new version will be required to use WorkChat starting May 15. Update now to ensure uninterrupted access to your work communications.",
            scope = AnnouncementScope.WORKCHAT,
            showClose = true,
            showUpdateNow = true,
            showUseWebsite = false
        )
        // Only the dismissible announcements are returned
        return listOf(announcementOnly, workChatAnnouncementOnly)
    }

    fun hasAnnouncementBeenSeen(id: Long): Boolean {
        return appPreferences.hasAnnouncementBeenSeen(id)
    }

    fun markAnnouncementAsSeen(id: Long) {
        appPreferences.markAnnouncementAsSeen(id)
    }

    /**
     * Only the seen ids in preferences are cleared; the cached table and the refresh flag are left
     * untouched.
     */
    fun resetAnnouncements() {
        // Clear seen announcements
        appPreferences.clearSeenAnnouncements()
    }
}
