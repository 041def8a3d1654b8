/*
 * Loads the lite view of the first location selected in the given filters through the fragment's
 * location repository.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.scheduler.filters.SchedulerFilters
import com.valnotix.wiw.schedules.LocationLiteViewModel

class SchedulerFragmentSetupTitleLocation(
    private val fragment: SchedulerFragment,
    private val filters: SchedulerFilters
) {
    suspend operator fun invoke(): LocationLiteViewModel? {
        // Only the first entry is used, and an empty locations list throws here.
        return fragment.locationsRepository.getLocationLiteById(filters.locations[0].toLong())
    }
}
