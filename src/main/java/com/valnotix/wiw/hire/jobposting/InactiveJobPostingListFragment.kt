/*
 * Gives the base builder an InactiveJobPostingListFragment and a show-active flag of false.
 */
package com.valnotix.wiw.hire.jobposting

class InactiveJobPostingListFragment : BaseJobPostingListFragment() {

    class FragmentBuilder : BaseJobPostingListFragment.FragmentBuilder(false) {
        override val fragment: BaseJobPostingListFragment = InactiveJobPostingListFragment()
    }
}
