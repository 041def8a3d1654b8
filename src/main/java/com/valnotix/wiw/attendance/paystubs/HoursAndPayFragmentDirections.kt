/*
 * Gives this screen the global app-announcement navigation action by delegating to
 * RootNavGraphDirections, with isNested defaulting to false; the private constructor leaves only
 * the companion function.
 */
package com.valnotix.wiw.attendance.paystubs

import androidx.navigation.NavDirections
import com.valnotix.wiw.RootNavGraphDirections
import com.valnotix.wiw.announcement.model.AppAnnouncementVM

class HoursAndPayFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAppAnnouncementFragment(
            announcementVm: AppAnnouncementVM,
            title: String?,
            isNested: Boolean = false
        ): NavDirections = RootNavGraphDirections.actionGlobalAppAnnouncementFragment(
            announcementVm, title, isNested)
    }
}
