/*
 * Key strings for the clock-out screen: two are namespaced under PREFIX, and three are bare and
 * equal to the argument names in ShiftClockOutFragmentArgs.
 */
package com.valnotix.wiw.clockin.fragment

object ShiftClockOutKeys {
  private const val PREFIX ="com.valnotix.wiw.clockin.fragment.shiftClockOut"

  const val loadingDialogFragment = "$PREFIX.loadingDialogFragment"

  const val savedPresenter = "$PREFIX.savedPresenter"

  const val timeId = "timeId"

  const val clockOutUserId = "clockOutUserId"

  const val shiftId = "shiftId"
}
