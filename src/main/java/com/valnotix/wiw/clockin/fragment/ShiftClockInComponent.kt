/*
 * Declares injection points for the two shift clock-in fragments.
 */
package com.valnotix.wiw.clockin.fragment

interface ShiftClockInComponent {

    fun inject(fragment: ShiftClockInFragment)

    fun inject(fragment: ShiftClockInBottomFragment)

}
