/*
 * Builds the navigation action from this screen to the clock-in error screen and packs an error
 * code and a shift id into its argument Bundle under "errorCode" and "shiftId". Both the
 * directions class and the data type are closed to callers, so the companion factory is the only
 * way in.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class UnscheduledShiftClockInFragmentDirections private constructor() {
    private data class ActionClockInUnscheduledShiftToClockInError(
        val errorCode: Int = -1,
        val shiftId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.actionClockInUnscheduledShiftToClockInError

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("errorCode", this.errorCode)
            result.putLong("shiftId", this.shiftId)
            return result
        }
    }

    companion object {
        fun actionClockInUnscheduledShiftToClockInError(
            errorCode: Int = -1,
            shiftId: Long = -1
        ): NavDirections = ActionClockInUnscheduledShiftToClockInError(errorCode, shiftId)
    }
}
