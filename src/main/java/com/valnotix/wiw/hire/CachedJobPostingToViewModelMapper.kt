/*
 * Converts a stored job posting entity to its data model, then wraps that data model in a job
 * posting view model.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.data.hire.JobPostingEntity
import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import io.reactivex.functions.Function

object CachedJobPostingToViewModelMapper : Function<JobPostingEntity, JobPostingViewModel> {

    override fun apply(it: JobPostingEntity): JobPostingViewModel {
        return JobPostingViewModel(dataModel = it.toDataModel())
    }
}
