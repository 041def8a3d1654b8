package com.valnotix.wiw.ui.dashboard

/**
 * Passes scheduled tasks straight through, with no null fallback here.
 */
private suspend fun DashboardPresenter.loadCombinedTasks() = getScheduledTasks()
