/*
 * Reports a load failure by updating the presenter state to ViewState.ErrorState with the
 * throwable.
 */
package com.valnotix.wiw.ui.dashboard

import com.cynovio.core.util.ui.ViewState

internal suspend fun DashboardPresenter.showLoadError(error: Throwable) {
    updateState(ViewState.ErrorState(error))
}
