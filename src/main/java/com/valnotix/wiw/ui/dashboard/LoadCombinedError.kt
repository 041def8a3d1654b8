/*
 * Switches the presenter's view state to an error state carrying the throwable.
 */
package com.valnotix.wiw.ui.dashboard

import com.cynovio.core.util.ui.ViewState

internal suspend fun DashboardPresenter.loadCombinedError(e: Throwable) = updateState(ViewState.ErrorState(e))
