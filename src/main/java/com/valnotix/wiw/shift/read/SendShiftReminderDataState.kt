/*
 * Bundles a shift with its preformatted time text for renderData to draw.
 */
package com.valnotix.wiw.shift.read

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.util.ui.ViewState

internal data class SendShiftReminderDataState(
    val shift: ShiftViewModel, val shiftTimeString: String
) : ViewState.DataState()
