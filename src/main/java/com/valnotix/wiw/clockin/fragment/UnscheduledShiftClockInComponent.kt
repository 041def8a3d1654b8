/*
 * Declares injection entry points for both unscheduled clock-in fragments.
 */
package com.valnotix.wiw.clockin.fragment

interface UnscheduledShiftClockInComponent {
  fun inject(fragment: UnscheduledShiftClockInFragment)

  fun inject(fragment: UnscheduledShiftClockInBottomFragment)
}
