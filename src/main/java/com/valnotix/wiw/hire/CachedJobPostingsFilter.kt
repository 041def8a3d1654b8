/*
 * Converts stored job posting entities to view models through their data models, keeping only
 * those whose active flag equals the constructor's value.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.data.hire.JobPostingEntity
import com.valnotix.wiw.hire.jobposting.JobPostingViewModel
import io.reactivex.functions.Function

class CachedJobPostingsFilter(private val active: Boolean) :
    Function<List<JobPostingEntity>, List<JobPostingViewModel>> {
    override fun apply(list: List<JobPostingEntity>): List<JobPostingViewModel> {
        return list.map { JobPostingViewModel(dataModel = it.toDataModel()) }.filter { it.active == active }
    }

}
