/*
 * Reports a saved position with its view model; it is a plain ViewState, not a DataState.
 */
package com.valnotix.wiw.positions

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.util.ui.ViewState

data class PositionSavedState(val position: PositionVM) : ViewState()
