/*
 * Publishes the given data state again with its progress indicator hidden.
 */
package com.valnotix.wiw.ui.dashboard

internal suspend fun DashboardPresenter.loadCombinedStatusUpdate(state: DashboardViewState.DataState) = updateState(
    state.copy(
        progressVisibility = false
    )
)
