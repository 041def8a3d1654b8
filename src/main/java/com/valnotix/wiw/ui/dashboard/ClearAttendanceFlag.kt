/*
 * Publishes a copy of the given state with continueWithAttendance switched off.
 */
package com.valnotix.wiw.ui.dashboard

internal fun DashboardPresenter.clearAttendanceFlag(state: DashboardViewState.DataState) {
    updateState(
        state.copy(
            continueWithAttendance = false
        )
    )
}
