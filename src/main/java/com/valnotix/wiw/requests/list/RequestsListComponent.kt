/*
 * Injection entry points for the requests screen and each of its three tab fragments.
 */
package com.valnotix.wiw.requests.list

interface RequestsListComponent {
    fun inject(fragment: TimeOffRequestsListFragment)
    fun inject(fragment: ShiftRequestsListFragment)
    fun inject(fragment: OpenShiftRequestsListFragment)
    fun inject(fragment: RequestsListFragment)
}
