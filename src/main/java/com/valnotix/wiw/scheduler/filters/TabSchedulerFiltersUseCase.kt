/*
 * Contract that builds the filter set used by a given schedule tab.
 */
package com.valnotix.wiw.scheduler.filters

import com.valnotix.wiw.scheduler.schedule.TabSchedulerFilters

interface TabSchedulerFiltersUseCase {
    operator fun invoke(tabType: TabType): TabSchedulerFilters
}
