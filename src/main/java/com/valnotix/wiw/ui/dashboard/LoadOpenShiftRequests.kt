/*
 * Returns the open shift requests list from getOpenShiftRequests without changes.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM

internal suspend fun DashboardPresenter.loadOpenShiftRequests(): OpenShiftRequestsListVM {
    return getOpenShiftRequests()
}
