/*
 * View state carrying validation messages, keyed by the field each message belongs to.
 */
package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.util.ui.ViewState

data class ShiftBreakInputErrorState(val errors: Map<ShiftBreakErrorFieldKey, String> = emptyMap()) :
    ViewState.DataState()
