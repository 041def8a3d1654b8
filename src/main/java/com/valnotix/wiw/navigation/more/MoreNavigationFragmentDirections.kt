/*
 * Gives this screen a navigation entry point that passes its arguments unchanged to the root
 * graph's global announcement action, with isNested false unless set.
 */
package com.valnotix.wiw.navigation.more

import androidx.navigation.NavDirections
import com.valnotix.wiw.RootNavGraphDirections
import com.valnotix.wiw.announcement.model.AppAnnouncementVM

class MoreNavigationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAppAnnouncementFragment(
        announcementVm: AppAnnouncementVM,
        title: String?,
        isNested: Boolean = false
    ): NavDirections = RootNavGraphDirections.actionGlobalAppAnnouncementFragment(announcementVm, title, isNested)
  }
}
