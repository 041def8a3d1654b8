/*
 * Pairs each job posting view model with a location from a second list, returning copies that have
 * the schedule field set and leaving the input postings unchanged.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import com.valnotix.wiw.schedules.LocationViewModel
import io.reactivex.functions.BiFunction

object CachedJobPostingLocationsMatcher :
    BiFunction<List<JobPostingViewModel>, List<LocationViewModel>, List<JobPostingViewModel>> {

    override fun apply(
        postings: List<JobPostingViewModel>,
        locations: List<LocationViewModel>
    ): List<JobPostingViewModel> {
        // Each posting gets the location whose id matches its first schedule id
        return postings.map { job ->
            val scheduledLocation = locations.firstOrNull { it.id == job.scheduleIds[0].toLong() }
            // When no location id matches, schedule becomes null; each posting's scheduleIds must
            // hold at least one entry for the indexing above to succeed.
            return@map job.copy(schedule = scheduledLocation)
        }
    }

}
