/*
 * Builds the navigation actions that lead from the shift list screen to the shift, unscheduled
 * shift and error destinations. Each action is a private data class exposing an action id from R
 * and an arguments Bundle. Callers obtain the actions only through the companion factories, typed
 * as NavDirections.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class ShiftListSelectionFragmentDirections private constructor() {
  private data class ActionClockInShiftListToClockInShift(
    val clockInUserId: Long = -1,
    val shiftId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionClockInShiftListToClockInShift

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("clockInUserId", this.clockInUserId)
        result.putLong("shiftId", this.shiftId)
        return result
      }
  }

  private data class ActionClockInShiftListToClockInUnscheduledShift(
    val clockInUserId: Long = -1,
    val clockInOthersSource: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionClockInShiftListToClockInUnscheduledShift

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("clockInUserId", this.clockInUserId)
        // A null source is still written under its key.
        result.putString("clockInOthersSource", this.clockInOthersSource)
        return result
      }
  }

  private data class ActionClockInShiftListToClockInError(
    val errorCode: Int = -1,
    val shiftId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionClockInShiftListToClockInError

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("errorCode", this.errorCode)
        result.putLong("shiftId", this.shiftId)
        return result
      }
  }

  companion object {
    /**
     * Omitted arguments default to -1, so a call without arguments puts -1 for both ids.
     */
    fun actionClockInShiftListToClockInShift(clockInUserId: Long = -1, shiftId: Long = -1):
        NavDirections = ActionClockInShiftListToClockInShift(clockInUserId, shiftId)

    fun actionClockInShiftListToClockInUnscheduledShift(clockInUserId: Long = -1,
        clockInOthersSource: String? = null): NavDirections =
        ActionClockInShiftListToClockInUnscheduledShift(clockInUserId, clockInOthersSource)

    fun actionClockInShiftListToClockInError(errorCode: Int = -1, shiftId: Long = -1):
        NavDirections = ActionClockInShiftListToClockInError(errorCode, shiftId)
  }
}
