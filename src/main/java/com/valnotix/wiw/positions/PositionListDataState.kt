/*
 * Wraps the list of position view models as a data state for the view.
 */
package com.valnotix.wiw.positions

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.util.ui.ViewState

data class PositionListDataState(val positions: List<PositionVM>) : ViewState.DataState()
