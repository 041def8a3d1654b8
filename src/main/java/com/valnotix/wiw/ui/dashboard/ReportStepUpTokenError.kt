/*
 * Replaces the dashboard state with an ErrorState that wraps the step-up token error.
 */
package com.valnotix.wiw.ui.dashboard

import com.cynovio.core.util.ui.ViewState

internal fun DashboardPresenter.reportStepUpTokenError(error: Throwable) {
    updateState(ViewState.ErrorState(error))
}
