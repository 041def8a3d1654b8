/*
 * Data state pairing an Int minute count with a shiftStarted flag.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

data class UpdateNextShiftTimerDataState(val minutes: Int, val shiftStarted: Boolean) : ViewState.DataState()
