/*
 * Passes the given model and the presenter's account to setDashboardConfiguration.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.ui.dashboard.model.DashboardModel

internal suspend fun DashboardPresenter.applyDashboardConfiguration(model: DashboardModel) {
    setDashboardConfiguration(model, account)
}
