/*
 * A view data state that wraps one ShiftBreakVM for a shift-break update.
 */
package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.util.ui.ViewState

data class UpdateShiftBreakDataState(
    val breakVM: ShiftBreakVM
) : ViewState.DataState()
