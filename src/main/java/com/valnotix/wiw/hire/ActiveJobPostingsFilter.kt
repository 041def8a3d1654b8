/*
 * Turns a list of job posting data models into view models and keeps only those whose active flag
 * equals the value given at construction; an empty list gives an empty list.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import com.cynovio.core.model.hire.JobPostingDataModel
import io.reactivex.functions.Function

class ActiveJobPostingsFilter(private val active: Boolean) :
    Function<List<JobPostingDataModel>, List<JobPostingViewModel>> {
    override fun apply(list: List<JobPostingDataModel>): List<JobPostingViewModel> {
        return list.map { JobPostingViewModel(dataModel = it) }.filter { it.active == active }
    }

}
