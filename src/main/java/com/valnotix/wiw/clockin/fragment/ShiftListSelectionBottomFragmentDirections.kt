/*
 * Builds the navigation actions that lead away from the shift list bottom sheet: one to clock in
 * to a scheduled shift, one to an unscheduled clock-in and one to an error screen. Each companion
 * factory wraps its arguments in a private data class. That class's actionId names the
 * destination, and its arguments getter writes the fields into a Bundle under fixed keys. Callers
 * see only NavDirections. Any id or error code they leave out defaults to -1.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

/**
 * The constructor is private, so the companion factories are the only way in.
 */
class ShiftListSelectionBottomFragmentDirections private constructor() {
  private data class ActionClockInShiftListToClockInShift(
    val clockInUserId: Long = -1,
    val shiftId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionClockInShiftListToClockInShift

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putLong("clockInUserId", this.clockInUserId)
        // A null source is stored as a null string under the key, not left out.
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
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The error code is stored as an Int, while both ids are stored as Longs.
        result.putInt("errorCode", this.errorCode)
        result.putLong("shiftId", this.shiftId)
        return result
      }
  }

  companion object {
    fun actionClockInShiftListToClockInShift(clockInUserId: Long = -1, shiftId: Long = -1):
        NavDirections = ActionClockInShiftListToClockInShift(clockInUserId, shiftId)

    fun actionClockInShiftListToClockInUnscheduledShift(clockInUserId: Long = -1, clockInOthersSource:
        String? = null): NavDirections = ActionClockInShiftListToClockInUnscheduledShift(clockInUserId,
        clockInOthersSource)

    fun actionClockInShiftListToClockInError(errorCode: Int = -1, shiftId: Long = -1): NavDirections =
        ActionClockInShiftListToClockInError(errorCode, shiftId)
  }
}
