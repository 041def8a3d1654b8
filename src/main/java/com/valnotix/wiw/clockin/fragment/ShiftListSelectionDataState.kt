/*
 * Bundles everything the shift list selection screen shows into one data view state: shifts,
 * whether to offer an unscheduled clock-in (off by default), user, account and preferences.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.prefs.AppPreferences
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class ShiftListSelectionDataState(
  val shifts: List<ShiftViewModel>,
  val shouldShowUnscheduledShiftOption: Boolean = false,
  val currentUser: User,
  val account: Account,
  val appPreferences: AppPreferences
) : ViewState.DataState()
