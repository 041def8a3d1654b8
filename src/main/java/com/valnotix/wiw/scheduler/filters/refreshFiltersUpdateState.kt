/*
 * Passes the presenter's current state unchanged into updateState.
 */
package com.valnotix.wiw.scheduler.filters

suspend fun SchedulerFiltersPresenter.refreshFiltersUpdateState() {
    updateState(state)
}
