/*
 * Returns the scheduled tasks straight from the presenter's getScheduledTasks, with no changes.
 */
package com.valnotix.wiw.ui.dashboard

internal suspend fun DashboardPresenter.loadCombinedTasks() = getScheduledTasks()
