/*
 * Exposes, under this fragment's name, a navigation action that forwards its arguments unchanged
 * to the root graph's global app-announcement action.
 */
package com.valnotix.wiw.attendance.payroll.read

import androidx.navigation.NavDirections

import com.valnotix.wiw.RootNavGraphDirections
import com.valnotix.wiw.announcement.model.AppAnnouncementVM

class PayrollListFragmentDirections private constructor() {
  companion object {
    /**
     * isNested is false when omitted.
     */
    fun actionGlobalAppAnnouncementFragment(
      announcementVm: AppAnnouncementVM,
      title: String?,
      isNested: Boolean = false,
    ): NavDirections =
      RootNavGraphDirections.actionGlobalAppAnnouncementFragment(announcementVm, title, isNested)
  }
}
