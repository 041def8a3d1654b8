/*
 * Carries the four pieces of an open timesheet to the view as one data state.
 */
package com.valnotix.wiw.missedpunch

import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.util.ui.ViewState

/**
 * Every field is nullable, so the view must handle each one being absent.
 */
data class OpenTimesheetState(
    val userTimeVM: UserTimeVM?,
    val location: LocationViewModel?,
    val position: PositionVM?,
    val site: SiteVM?
): ViewState.DataState()
