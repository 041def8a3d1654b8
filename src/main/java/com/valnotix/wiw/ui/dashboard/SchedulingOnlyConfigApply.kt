package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.ui.dashboard.model.DashboardModel

/** Scheduling-only path only: apply dashboard config. */
internal suspend fun DashboardPresenter.schedulingOnlyConfigApply(model: DashboardModel) {
    // Config comes from the given model plus the presenter's own account.
    setDashboardConfiguration(model, account)
}
