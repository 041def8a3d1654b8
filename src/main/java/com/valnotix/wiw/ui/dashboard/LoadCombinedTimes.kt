/*
 * Returns the times straight from the presenter's getTimes, with no changes.
 */
package com.valnotix.wiw.ui.dashboard

internal suspend fun DashboardPresenter.loadCombinedTimes() = getTimes()
