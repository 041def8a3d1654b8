/*
 * Builds the navigation requests that leave the clock-out loading sheet, either to the clock-out
 * screen or to its error screen. The companion factories are the only way in. Each returns a
 * private data class whose fields become a new Bundle each time arguments is read.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class ClockOutBottomSheetLoadingFragmentDirections private constructor() {
  /**
   * timeId has no default, so every clock-out request must name one, while user and shift fall
   * back to -1.
   */
  private data class ActionLoadingToClockOut(
    val timeId: Long,
    val clockOutUserId: Long = -1,
    val shiftId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockOut

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("timeId", this.timeId)
        result.putLong("clockOutUserId", this.clockOutUserId)
        result.putLong("shiftId", this.shiftId)
        return result
      }
  }

  private data class ActionLoadingToClockOutError(
    val errorCode: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockOutError

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("errorCode", this.errorCode)
        return result
      }
  }

  companion object {
    fun actionLoadingToClockOut(
      timeId: Long,
      clockOutUserId: Long = -1,
      shiftId: Long = -1
    ): NavDirections = ActionLoadingToClockOut(timeId,
        clockOutUserId, shiftId)

    fun actionLoadingToClockOutError(errorCode: Int = -1): NavDirections =
        ActionLoadingToClockOutError(errorCode)
  }
}
