package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.valnotix.wiw.hire.jobposting.JobPostingViewModel

import io.reactivex.functions.BiFunction

/**
 * Given a list of application view models and a job posting view model, copy the schedule that is not known by the
 * application data model to the view model.
 */
object ApplicationScheduleCopier : BiFunction<List<HireApplicationViewModel>, JobPostingViewModel, List<HireApplicationViewModel>> {

    override fun apply(
        apps: List<HireApplicationViewModel>,
        posting: JobPostingViewModel
    ): List<HireApplicationViewModel> = apps.map { app ->
        app.copy(schedule = posting.schedule)
    }

}
