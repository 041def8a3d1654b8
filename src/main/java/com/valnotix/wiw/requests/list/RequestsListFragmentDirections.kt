/*
 * Exposes the navigation action from the requests list to the app-announcement screen by
 * forwarding to the root graph's global action, with isNested defaulting to false.
 */
package com.valnotix.wiw.requests.list

import androidx.navigation.NavDirections
import com.valnotix.wiw.RootNavGraphDirections
import com.valnotix.wiw.announcement.model.AppAnnouncementVM

/**
 * The private constructor leaves the companion function as the only way in.
 */
class RequestsListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAppAnnouncementFragment(
                announcementVm: AppAnnouncementVM,
                title: String?,
                isNested: Boolean = false
        ): NavDirections =
                RootNavGraphDirections.actionGlobalAppAnnouncementFragment(announcementVm, title, isNested)
    }
}
