/*
 * Holds everything the filter screen draws: the view model, the current filters, a text per filter
 * (null means the default label is shown) and a count per filter for its badge.
 */
package com.valnotix.wiw.scheduler.filters

import com.cynovio.core.util.ui.ViewState

data class DataState(
        val viewModel: SchedulerFiltersVM,
        val filters: SchedulerFilters,
        val resetFiltersVisible: Boolean = false,
        val locationsText: String? = null,
        val locationsFilterCount: Int = 0,
        val positionsText: String? = null,
        val positionsFilterCount: Int = 0,
        val sitesText: String? = null,
        val sitesFiltersCount: Int = 0,
        val tagsText: String? = null,
        val tagsFilterCount: Int = 0,
        val employeesText: String? = null,
        val employeesCount: Int = 0) :
    ViewState.DataState()
