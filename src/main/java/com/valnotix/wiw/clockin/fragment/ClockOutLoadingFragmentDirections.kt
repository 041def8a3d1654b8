/*
 * Builds the navigation actions that lead away from the clock-out loading screen: one to the
 * clock-out screen with time, user and shift IDs, and one to an error screen with an error code.
 * Callers can get these only through the companion factories, because the outer constructor and
 * both data classes are private. Each action pairs a resource ID with a Bundle that is built
 * afresh on every read of arguments.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class ClockOutLoadingFragmentDirections private constructor() {
  private data class ActionLoadingToClockOut(
    val timeId: Long,
    val clockOutUserId: Long = -1L,
    val shiftId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockOut

    /**
     * All three keys are always written, so a caller that omits the user or shift gets -1 stored
     * under that key rather than a missing entry.
     */
    override val arguments: Bundle get() {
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

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("errorCode", this.errorCode)
      return result
    }
  }

  companion object {
    /**
     * Only timeId is required; the other two IDs default to -1 here and in the data class.
     */
    fun actionLoadingToClockOut(
      timeId: Long,
      clockOutUserId: Long = -1L,
      shiftId: Long = -1L
    ): NavDirections = ActionLoadingToClockOut(timeId, clockOutUserId, shiftId)

    fun actionLoadingToClockOutError(errorCode: Int = -1): NavDirections =
        ActionLoadingToClockOutError(errorCode)
  }
}
