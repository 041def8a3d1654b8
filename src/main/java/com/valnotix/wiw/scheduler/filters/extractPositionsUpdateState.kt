/*
 * Hands the presenter's current state straight to updateState, adding nothing.
 */
package com.valnotix.wiw.scheduler.filters

suspend fun SchedulerFiltersPresenter.extractPositionsUpdateState() {
    updateState(state)
}
