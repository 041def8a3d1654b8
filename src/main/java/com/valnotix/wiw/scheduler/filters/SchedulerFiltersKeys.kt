/*
 * Keys for retained items, each built by putting PREFIX before a suffix.
 */
package com.valnotix.wiw.scheduler.filters

object SchedulerFiltersKeys {
    const val PREFIX = "com.valnotix.wiw.scheduler.filters"

    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
    const val LOADING_DIALOG = "$PREFIX.loaderdialog"
}
