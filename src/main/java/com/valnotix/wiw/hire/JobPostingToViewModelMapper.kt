/*
 * Wraps a job posting data model in a job posting view model, as a stateless mapping step in an Rx
 * chain.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import com.cynovio.core.model.hire.JobPostingDataModel
import io.reactivex.functions.Function

object JobPostingToViewModelMapper : Function<JobPostingDataModel, JobPostingViewModel> {

    override fun apply(posting: JobPostingDataModel): JobPostingViewModel {
        return JobPostingViewModel(dataModel = posting)
    }
}
