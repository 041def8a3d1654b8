package com.valnotix.wiw.ui.dashboard

import com.cynovio.core.util.ui.ViewState

/** Scheduling-only path only: update state to error. */
internal suspend fun DashboardPresenter.schedulingOnlyErrorState(e: Throwable) {
    // Any Throwable passed in becomes the error view state as is.
    updateState(ViewState.ErrorState(e))
}
