/*
 * Gives the active-postings screen the shared job-posting list, built by passing true to the base
 * builder.
 */
package com.valnotix.wiw.hire.jobposting

class ActiveJobPostingListFragment : BaseJobPostingListFragment() {
    class FragmentBuilder : BaseJobPostingListFragment.FragmentBuilder(true) {
        override val fragment: BaseJobPostingListFragment = ActiveJobPostingListFragment()
    }
}
