/*
 * Declares the injection targets for the list fragment and the list activity.
 */
package com.valnotix.wiw.hire.applicationlist

interface HireApplicationListComponent {
    fun inject(baseHireApplicationListFragment: BaseHireApplicationListFragment)
    fun inject(hireApplicationListActivity: HireApplicationListActivity)
}
