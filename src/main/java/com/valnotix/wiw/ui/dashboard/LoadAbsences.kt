/*
 * Waits for the deferred shift list, then fetches absences for those shifts.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.data.shifts.ShiftViewModel

import kotlinx.coroutines.Deferred

internal suspend fun DashboardPresenter.loadAbsences(shiftsDeferred: Deferred<List<ShiftViewModel>>): List<AbsenceViewModel> {
    val shifts = shiftsDeferred.await()
    // Shift IDs are sent as strings, and an empty shift list skips the lookup and returns an empty
    // list.
    return if (shifts.isNotEmpty()) getAbsences(shifts.map { it.id.toString() }) else emptyList()
}
