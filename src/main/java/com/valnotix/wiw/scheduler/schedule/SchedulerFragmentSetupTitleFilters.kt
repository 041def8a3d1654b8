/*
 * Suspends to read the fragment's stored scheduler filters, returning null unchanged when none
 * exist.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.scheduler.filters.SchedulerFilters

class SchedulerFragmentSetupTitleFilters(
    private val fragment: SchedulerFragment
) {
    suspend operator fun invoke(): SchedulerFilters? {
        return fragment.scheduleFiltersRepository.getSchedulerFilters()
    }
}
