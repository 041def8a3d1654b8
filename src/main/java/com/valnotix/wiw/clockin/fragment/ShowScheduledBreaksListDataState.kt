/*
 * View state carrying the scheduled breaks that StartBreakFragment renders as a data state.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.cynovio.core.util.ui.ViewState

data class ShowScheduledBreaksListDataState(
    val scheduledBreaks: List<ScheduledBreakVM>
) : ViewState.DataState()
