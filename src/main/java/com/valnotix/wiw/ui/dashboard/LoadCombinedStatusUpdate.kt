package com.valnotix.wiw.ui.dashboard

/**
 * Copies the given state with only the navigation flag cleared; other fields keep their values.
 */
private suspend fun DashboardPresenter.loadCombinedStatusUpdate(state: DashboardViewState.DataState) = updateState(
    state.copy(
        shouldShowRipplingScreenNavigation = false
    )
)
