/*
 * Builds the navigation action from the unscheduled clock-in bottom fragment to the clock-in error
 * destination, packing an error code and a shift id into the action's Bundle, each -1 when not
 * given.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class UnscheduledShiftClockInBottomFragmentDirections private constructor() {
  private data class ActionClockInUnscheduledShiftToClockInError(
    val errorCode: Int = -1,
    val shiftId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionClockInUnscheduledShiftToClockInError

    /**
     * Rebuilt on every access, so each read returns a new Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("errorCode", this.errorCode)
        result.putLong("shiftId", this.shiftId)
        return result
      }
  }

  companion object {
    fun actionClockInUnscheduledShiftToClockInError(errorCode: Int = -1, shiftId: Long = -1):
        NavDirections = ActionClockInUnscheduledShiftToClockInError(errorCode, shiftId)
  }
}
