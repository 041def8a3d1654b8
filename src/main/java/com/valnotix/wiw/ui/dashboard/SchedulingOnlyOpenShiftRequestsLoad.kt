package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM

/** Scheduling-only path only: fetch open shift requests. */
internal suspend fun DashboardPresenter.schedulingOnlyOpenShiftRequestsLoad(): OpenShiftRequestsListVM =
    getOpenShiftRequests()
