/*
 * Bundles a tab's query-map builder, its default shift predicates and the picked scheduler filters
 * into one value.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.scheduler.filters.SchedulerFilters

data class TabSchedulerFilters(val queryBuilder: () -> HashMap<String, Any>,
                               val defaultShiftFilters: List<(ShiftViewModel) -> Boolean>,
                               val pickedSchedulerFilters: SchedulerFilters,
)
