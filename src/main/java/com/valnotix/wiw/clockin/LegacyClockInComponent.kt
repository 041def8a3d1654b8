/*
 * Declares one inject overload for ClockInActivity and one for ClockInFragment.
 */
package com.valnotix.wiw.clockin

interface LegacyClockInComponent {
    fun inject(activity: ClockInActivity)
    fun inject(fragment: ClockInFragment)
}
