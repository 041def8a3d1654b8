/*
 * Declares injection entry points for the two clock-out fragments.
 */
package com.valnotix.wiw.clockin.fragment

interface ShiftClockOutComponent {

    fun inject(fragment: ShiftClockOutFragment)
    fun inject(fragment: ShiftClockOutBottomSheetFragment)
}
