package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

/**
 * Indicates something has been clocked in or out and data should be refreshed
 */
data class ShowClockInBreakDataState(
    val shiftId: Long? = null
) : ViewState.DataState()
