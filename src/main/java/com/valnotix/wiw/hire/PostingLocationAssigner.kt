package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import com.valnotix.wiw.schedules.LocationViewModel

import io.reactivex.functions.BiFunction

/**
 * In order to get the posting's location information, we need to match the data model with the whole location object.
 */
object PostingLocationAssigner : BiFunction<List<JobPostingViewModel>, List<LocationViewModel>, List<JobPostingViewModel>> {

    override fun apply(
        postings: List<JobPostingViewModel>,
        locations: List<LocationViewModel>
    ): List<JobPostingViewModel> = postings.map { posting ->
        // Assign the location matching the posting's first schedule id.
        val location: LocationViewModel? = locations.firstOrNull { location ->
            location.id == posting.scheduleIds[0].toLong()
        }
        posting.copy(schedule = location)
    }

}
