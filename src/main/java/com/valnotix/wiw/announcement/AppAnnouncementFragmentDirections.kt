/*
 * Builds the global navigation action to the announcement fragment by passing the same three
 * arguments straight to RootNavGraphDirections, with isNested defaulting to false; the private
 * constructor leaves the companion as the only entry point.
 */
package com.valnotix.wiw.announcement

import androidx.navigation.NavDirections
import com.valnotix.wiw.RootNavGraphDirections
import com.valnotix.wiw.announcement.model.AppAnnouncementVM

class AppAnnouncementFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAppAnnouncementFragment(
      announcementVm: AppAnnouncementVM,
      title: String?,
      isNested: Boolean = false
    ): NavDirections =
        RootNavGraphDirections.actionGlobalAppAnnouncementFragment(announcementVm, title, isNested)
  }
}
