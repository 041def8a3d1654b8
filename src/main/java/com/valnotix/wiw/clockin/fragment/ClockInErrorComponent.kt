/*
 * Declares injection entry points for both clock-in error fragment classes.
 */
package com.valnotix.wiw.clockin.fragment

interface ClockInErrorComponent {
  fun inject(to: ClockInErrorFragment)

  fun inject(to: ClockInErrorBottomSheetFragment)
}
