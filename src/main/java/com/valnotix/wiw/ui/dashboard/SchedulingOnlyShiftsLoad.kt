package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.data.shifts.ShiftViewModel
import org.joda.time.DateTime

/** Scheduling-only path only: fetch shifts (may be null). */
internal suspend fun DashboardPresenter.schedulingOnlyShiftsLoad(start: DateTime?): List<ShiftViewModel> =
    getShifts(start!!) ?: emptyList()
