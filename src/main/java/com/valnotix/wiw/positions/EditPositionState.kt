/*
 * View state that carries the id of the position being edited.
 */
package com.valnotix.wiw.positions

import com.cynovio.core.util.ui.ViewState

data class EditPositionState(val positionId: Long) : ViewState()
