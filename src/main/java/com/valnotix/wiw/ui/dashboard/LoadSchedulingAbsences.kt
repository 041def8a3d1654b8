/*
 * Waits for the deferred shifts, then fetches absences for their IDs as strings.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.absences.data.AbsenceViewModel

import kotlinx.coroutines.Deferred

import com.valnotix.wiw.data.shifts.ShiftViewModel

private suspend fun DashboardPresenter.loadSchedulingAbsences(shifts: Deferred<List<ShiftViewModel>>): List<AbsenceViewModel> {
    val shiftsList = shifts.await()
    // With no shifts there is nothing to query, so no absence request is made.
    if (shiftsList.isEmpty()) {
        return listOf()
    }
    val shiftIds = shiftsList.map {
        it.id.toString()
    }
    return getAbsences(shiftIds)
}
