package com.valnotix.wiw.ui

import com.cynovio.core.model.AnnouncementScope

/**
 * Override this interface to specify the announcements for the current screen that we want to trigger the display of.
 */
interface AnnouncementScopeProvider {

    /**
     * Returns the current scope which shows the announcement.
     */
    fun getCurrentAnnouncementScope(): AnnouncementScope
}
