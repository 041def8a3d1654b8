package com.valnotix.wiw.hire.jobposting

/**
 * Dagger component for the job posting list.
 */
interface JobPostingListComponent {

    fun inject(activity: JobPostingListActivity)

    /**
     * Takes the base fragment type, so the active and inactive tabs share this one injection
     * point.
     */
    fun inject(fragment: BaseJobPostingListFragment)
}
