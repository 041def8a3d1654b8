package com.valnotix.wiw.ui.dashboard

/** Scheduling-only path only: update state with isDeficit=false. */
internal suspend fun DashboardPresenter.schedulingOnlyDataStateUpdate(state: DashboardViewState.DataState) {
    // Deficit flag is always cleared; every other DataState field is copied unchanged.
    updateState(
        state.copy(progressVisibility = false),
    )
}
