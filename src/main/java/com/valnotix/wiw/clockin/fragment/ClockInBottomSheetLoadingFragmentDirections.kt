/*
 * Builds NavDirections for four navigation actions out of the loading screen, each pairing a fixed
 * action id with a Bundle of its arguments. Callers go through the companion factories, and the
 * data classes stay private, so only the NavDirections interface is exposed. Each read of
 * arguments builds a new Bundle. Every parameter has a default, so omitted values travel as -1 or
 * null.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

/**
 * The private constructor leaves the class serving only as a namespace for the companion
 * factories.
 */
class ClockInBottomSheetLoadingFragmentDirections private constructor() {
  private data class ActionLoadingToClockInShiftList(
    val shiftIds: LongArray? = null,
    val clockInUserId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockInShiftList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null shiftIds is stored as null under this key, not as an empty array, so readers must
        // handle null.
        result.putLongArray("shiftIds", this.shiftIds)
        // The -1L default is still written, so the key is present even when the caller passed no
        // user id.
        result.putLong("clockInUserId", this.clockInUserId)
        return result
      }
  }

  private data class ActionLoadingToClockInShift(
    val clockInUserId: Long = -1L,
    val shiftId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockInShift

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("clockInUserId", this.clockInUserId)
        result.putLong("shiftId", this.shiftId)
        return result
      }
  }

  private data class ActionLoadingToClockInUnscheduledShift(
    val clockInUserId: Long = -1L,
    val clockInOthersSource: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockInUnscheduledShift

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("clockInUserId", this.clockInUserId)
        // A null source is stored as a null string value, and the key is still present in the
        // Bundle.
        result.putString("clockInOthersSource", this.clockInOthersSource)
        return result
      }
  }

  private data class ActionLoadingToClockInError(
    val errorCode: Int = -1,
    val shiftId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockInError

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("errorCode", this.errorCode)
        result.putLong("shiftId", this.shiftId)
        return result
      }
  }

  companion object {
    fun actionLoadingToClockInShiftList(shiftIds: LongArray? = null, clockInUserId: Long = -1L):
        NavDirections = ActionLoadingToClockInShiftList(shiftIds, clockInUserId)

    fun actionLoadingToClockInShift(clockInUserId: Long = -1L, shiftId: Long = -1L): NavDirections =
        ActionLoadingToClockInShift(clockInUserId, shiftId)

    fun actionLoadingToClockInUnscheduledShift(clockInUserId: Long = -1L, clockInOthersSource: String? = null): NavDirections = ActionLoadingToClockInUnscheduledShift(clockInUserId, clockInOthersSource)

    fun actionLoadingToClockInError(errorCode: Int = -1, shiftId: Long = -1L): NavDirections =
        ActionLoadingToClockInError(errorCode, shiftId)
  }
}
