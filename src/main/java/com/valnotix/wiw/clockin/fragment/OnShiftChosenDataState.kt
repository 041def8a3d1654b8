/*
 * Data state that carries the ShiftViewModel of the chosen shift.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.util.ui.ViewState

data class OnShiftChosenDataState(val shift: ShiftViewModel) : ViewState.DataState()
