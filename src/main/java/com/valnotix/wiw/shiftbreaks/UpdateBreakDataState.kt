/*
 * A view data state that wraps one ScheduledBreakVM for a break update.
 */
package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.cynovio.core.util.ui.ViewState

data class UpdateBreakDataState(
    val breakVM: ScheduledBreakVM
) : ViewState.DataState()
