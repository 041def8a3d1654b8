/*
 * Returns a copy of one job posting with schedule set to the location whose id matches its first
 * schedule id, or null when none matches.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import com.valnotix.wiw.schedules.LocationViewModel
import io.reactivex.functions.BiFunction

object JobPostingLocationMatcher :
    BiFunction<JobPostingViewModel, List<LocationViewModel>, JobPostingViewModel> {

    override fun apply(
        posting: JobPostingViewModel,
        locations: List<LocationViewModel>
    ): JobPostingViewModel {
        // scheduleIds must hold at least one entry.
        return posting.copy(schedule = locations.find { it.id == posting.scheduleIds[0].toLong() })
    }

}
