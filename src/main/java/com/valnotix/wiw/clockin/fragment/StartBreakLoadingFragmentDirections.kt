/*
 * Navigation directions out of the start-break loading page. The private constructor leaves only
 * the companion factories, each returning a NavDirections whose actionId selects the destination.
 * The data classes build a new Bundle every time arguments is read.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class StartBreakLoadingFragmentDirections private constructor() {
  private data class ActionLoadingToClockOutError(
    val errorCode: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToClockOutError

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // When the caller passes nothing, errorCode is -1.
        result.putInt("errorCode", this.errorCode)
        return result
      }
  }

  private data class ActionLoadingToUnscheduledBreakSelection(
    val hasScheduledBreaks: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.actionLoadingToUnscheduledBreakSelection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // StartBreakFragment passes false, so on that path the default of true is not used.
        result.putBoolean("hasScheduledBreaks", this.hasScheduledBreaks)
        return result
      }
  }

  companion object {
    /**
     * This action carries no arguments, so ActionOnlyNavDirections is enough.
     */
    fun actionLoadingToScheduledBreakSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.actionLoadingToScheduledBreakSelection)

    fun actionLoadingToClockOutError(errorCode: Int = -1): NavDirections =
        ActionLoadingToClockOutError(errorCode)

    fun actionLoadingToUnscheduledBreakSelection(hasScheduledBreaks: Boolean = true): NavDirections
        = ActionLoadingToUnscheduledBreakSelection(hasScheduledBreaks)
  }
}
