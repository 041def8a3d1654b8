/*
 * State for the positions list: header strings and position rows, plus a flag to scroll down.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.util.ui.ViewState

data class GuidedSchedulePositionsDataState(
    val positions: List<Any>,
    val scrollDown: Boolean = false,
) : ViewState.DataState()
