/*
 * Builds the navigation action from the clock-in bottom sheet to its error screen. Each read of
 * arguments fills a new Bundle with errorCode as an Int and shiftId as a Long. Both values default
 * to -1 when the caller omits them.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class ShiftClockInBottomFragmentDirections private constructor() {

    companion object {

        fun actionClockInShiftToClockInError(errorCode: Int = -1,

        shiftId: Long = -1): NavDirections = ActionClockInShiftToClockInError(errorCode

        ,
        shiftId
        )

    }

    private data class ActionClockInShiftToClockInError(

        val errorCode: Int = -1,

        val shiftId: Long = -1,

    ) : NavDirections {

        /**
         * The navigation graph looks up the target screen by this action id.
         */
        override val actionId: Int = R.id.actionClockInShiftToClockInError

        @get:SuppressWarnings("unchecked")

        override val arguments: Bundle
            get() {

                val result = Bundle()

                result.putInt("errorCode", this.errorCode)

                result.putLong("shiftId", this.shiftId)

                return result

            }

    }

}
