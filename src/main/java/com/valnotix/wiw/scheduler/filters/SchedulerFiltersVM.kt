/*
 * Holds one off flag per filter kind, all true by default; doAllFiltersApply is true only when
 * every flag is false.
 */
package com.valnotix.wiw.scheduler.filters

data class SchedulerFiltersVM(
    val isLocationsOff: Boolean = true,
    val isPositionsOff: Boolean = true,
    val isJobSitesOff: Boolean = true,
    val isEmployeesOff: Boolean = true,
    val isTagsOff: Boolean = true
) {
    fun doAllFiltersApply(): Boolean {
        return !isLocationsOff && !isPositionsOff && !isJobSitesOff && !isEmployeesOff && !isTagsOff
    }
}
