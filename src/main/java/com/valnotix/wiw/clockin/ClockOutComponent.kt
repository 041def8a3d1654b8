/*
 * Declares the injection entry points for the clock-out activity and fragment.
 */
package com.valnotix.wiw.clockin

internal interface ClockOutComponent {
    fun inject(activity: ClockOutActivity)

    fun inject(fragment: ClockOutFragment)
}
