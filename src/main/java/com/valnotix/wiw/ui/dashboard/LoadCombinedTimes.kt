package com.valnotix.wiw.ui.dashboard

/**
 * Passes times straight through; unlike shifts, no empty default applies.
 */
private suspend fun DashboardPresenter.loadCombinedTimes() = getTimes()
