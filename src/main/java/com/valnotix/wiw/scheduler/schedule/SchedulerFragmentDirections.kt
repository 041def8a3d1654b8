/*
 * Exposes the scheduler screen's navigation action to the announcement screen by forwarding to the
 * root graph's global action, so both build the same NavDirections.
 */
package com.valnotix.wiw.scheduler.schedule

import androidx.navigation.NavDirections
import com.valnotix.wiw.RootNavGraphDirections
import com.valnotix.wiw.announcement.model.AppAnnouncementVM

class SchedulerFragmentDirections private constructor() {
    companion object {
        /**
         * isNested defaults to false; all three arguments pass through unchanged.
         */
        fun actionGlobalAppAnnouncementFragment(
            announcementVm: AppAnnouncementVM,
            title: String?,
            isNested: Boolean = false
        ): NavDirections {
            return RootNavGraphDirections.actionGlobalAppAnnouncementFragment(announcementVm, title, isNested)
        }
    }
}
