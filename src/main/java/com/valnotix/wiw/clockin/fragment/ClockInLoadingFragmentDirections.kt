/*
 * Builds the navigation requests that leave the clock-in loading screen for a shift list, a single
 * shift, an unscheduled shift or an error screen. Callers go only through the companion factories,
 * which wrap their arguments in private data classes. Each class pairs a fixed action id with a
 * Bundle built from its fields.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

/**
 * The private constructor means no instance is ever made; the class only groups its companion
 * factories.
 */
class ClockInLoadingFragmentDirections private constructor() {
  private data class ActionLoadingToClockInShiftList(
    val shiftIds: LongArray? = null,
    val clockInUserId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockInShiftList

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changing one does not touch the
        // fields. A null shiftIds is still put under its key.
        val result = Bundle()
        result.putLongArray("shiftIds", this.shiftIds)
        result.putLong("clockInUserId", this.clockInUserId)
        return result
      }
  }

  private data class ActionLoadingToClockInShift(
    val clockInUserId: Long = -1,
    val shiftId: Long = -1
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
    val clockInUserId: Long = -1,
    val clockInOthersSource: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockInUnscheduledShift

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("clockInUserId", this.clockInUserId)
        // A null source is stored as a null entry rather than left out, so the key is always
        // present.
        result.putString("clockInOthersSource", this.clockInOthersSource)
        return result
      }
  }

  private data class ActionLoadingToClockInError(
    val errorCode: Int = -1,
    val shiftId: Long = -1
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
    fun actionLoadingToClockInShiftList(shiftIds: LongArray? = null, clockInUserId: Long = -1):
        NavDirections = ActionLoadingToClockInShiftList(shiftIds, clockInUserId)

    fun actionLoadingToClockInShift(clockInUserId: Long = -1, shiftId: Long = -1): NavDirections =
        ActionLoadingToClockInShift(clockInUserId, shiftId)

    fun actionLoadingToClockInUnscheduledShift(clockInUserId: Long = -1, clockInOthersSource: String?
        = null): NavDirections = ActionLoadingToClockInUnscheduledShift(clockInUserId,
        clockInOthersSource)

    /**
     * With no arguments this yields errorCode -1 and shiftId -1, the defaults used here for any
     * value not given.
     */
    fun actionLoadingToClockInError(errorCode: Int = -1, shiftId: Long = -1): NavDirections =
        ActionLoadingToClockInError(errorCode, shiftId)
  }
}
