/*
 * Builds the navigation action from the clock-in screen to its error screen. The public factory
 * wraps an error code and a shift id in a private NavDirections, and both default to -1 when
 * omitted.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class ShiftClockInFragmentDirections private constructor() {
    private data class ActionClockInShiftToClockInError(
        val errorCode: Int = -1,
        val shiftId: Long = -1L
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.actionClockInShiftToClockInError


        /**
         * A new Bundle is built on every read, so edits to a returned bundle are not kept.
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
        fun actionClockInShiftToClockInError(errorCode: Int = -1, shiftId: Long = -1L):
                NavDirections = ActionClockInShiftToClockInError(errorCode, shiftId)
    }
}
