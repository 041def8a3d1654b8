/*
 * Injection entry points for the detail screen and its four coworker-list activities, one inject
 * overload for each.
 */
package com.valnotix.wiw.requests.detail

interface ShiftRequestDetailComponent {
    fun inject(activity: ShiftRequestDetailActivity)

    fun inject(activity: PendingCoworkersActivity)

    fun inject(activity: CoworkersPendingSwapsActivity)

    fun inject(activity: DeclinedCoworkersActivity)

    fun inject(activity: CoworkersDeclinedSwapsActivity)
}
