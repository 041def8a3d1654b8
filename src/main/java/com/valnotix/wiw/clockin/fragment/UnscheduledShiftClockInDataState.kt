/*
 * Holds the whole screen state for clocking a user in to an unscheduled shift: the user being
 * clocked in, a view state for each of the location, schedule, site and position fields, the lists
 * those fields choose from, the note, and display flags. Because it is a data class, a change
 * produces a new state through copy, which shares the same lists and users rather than duplicating
 * them.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class UnscheduledShiftClockInDataState(
  val clockInUser: User,
  val clockInButtonEnabled: Boolean = false,
  val locationField: FieldViewState.LocationFieldViewState = FieldViewState.LocationFieldViewState(),
  val scheduleField: FieldViewState.ScheduleFieldViewState = FieldViewState.ScheduleFieldViewState(),
  val siteField: FieldViewState.SiteFieldViewState = FieldViewState.SiteFieldViewState(),
  val positionField: FieldViewState.PositionFieldViewState = FieldViewState.PositionFieldViewState(),
  val shouldShowNoteField: Boolean = true,
  val shouldShowSiteField: Boolean = true,
  val currentNote : String = "",
  val requiresScheduleSelection: Boolean = false,
  val requiresSiteSelection: Boolean = false,
  val showLocationInformation: Boolean = false,
  val schedules: List<LocationViewModel>,
  val positions: List<PositionVM>,
  val sites: List<SiteVM>,
  val currentUser: User,
  val account: Account,
  val is24HourFormat: Boolean
) : ViewState.DataState()
