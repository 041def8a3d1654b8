/*
 * Navigation directions for the dashboard, exposing only the global app-announcement action. The
 * private constructor leaves the companion as the only entry point.
 */
package com.valnotix.wiw.ui.dashboard

import androidx.navigation.NavDirections

import com.valnotix.wiw.RootNavGraphDirections
import com.valnotix.wiw.announcement.model.AppAnnouncementVM

class DashboardFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAppAnnouncementFragment(
        announcementVm: AppAnnouncementVM,
        title: String?,
        isNested: Boolean = false
        ): NavDirections = RootNavGraphDirections.actionGlobalAppAnnouncementFragment(
            announcementVm, title, isNested
        )
    }
}
