/*
 * A ViewState data class whose only content is a shift id held as a Long.
 */
package com.valnotix.wiw.absences

import com.cynovio.core.util.ui.ViewState

data class ShiftMovedToOpenState(val shiftId: Long) : ViewState()
