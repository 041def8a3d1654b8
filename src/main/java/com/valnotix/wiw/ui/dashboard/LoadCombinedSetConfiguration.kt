/*
 * Applies a loaded dashboard model to the dashboard configuration along with the presenter's
 * account.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.ui.dashboard.model.DashboardModel

internal suspend fun DashboardPresenter.loadCombinedSetConfiguration(model: DashboardModel) {
    setDashboardConfiguration(model, account)
}
