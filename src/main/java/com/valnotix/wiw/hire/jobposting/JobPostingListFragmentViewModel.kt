/*
 * Wraps the postings a tab shows, for DataState to carry.
 */
package com.valnotix.wiw.hire.jobposting

data class JobPostingListFragmentViewModel(
        val postings: List<JobPostingViewModel>
)
