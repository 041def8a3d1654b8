/*
 * Delegates directly to the presenter's bindFilters, adding no logic of its own.
 */
package com.valnotix.wiw.scheduler.filters

suspend fun SchedulerFiltersPresenter.refreshFiltersBindFilters() {
    bindFilters()
}
