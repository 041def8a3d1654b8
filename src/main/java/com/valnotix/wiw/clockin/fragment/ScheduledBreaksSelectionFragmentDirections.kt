/*
 * Builds the navigation action from the scheduled-breaks selection screen to the unscheduled one,
 * carrying one boolean flag that defaults to true when the factory is called without it.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class ScheduledBreaksSelectionFragmentDirections private constructor() {

    private data class ActionScheduledToUnscheduledBreakSelection(
        val hasScheduledBreaks: Boolean = true
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionScheduledToUnscheduledBreakSelection
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, holding only this flag under
                // the "hasScheduledBreaks" key.
                val result = Bundle()
                result.putBoolean("hasScheduledBreaks", this.hasScheduledBreaks)
                return result
            }
    }

    companion object {
        fun actionScheduledToUnscheduledBreakSelection(hasScheduledBreaks: Boolean = true):
                NavDirections = ActionScheduledToUnscheduledBreakSelection(hasScheduledBreaks)
    }
}
