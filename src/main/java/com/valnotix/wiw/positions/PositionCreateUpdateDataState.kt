/*
 * Data view state carrying the position view model the activity renders into its fields.
 */
package com.valnotix.wiw.positions

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.util.ui.ViewState

data class PositionCreateUpdateDataState(val vm: PositionVM) : ViewState.DataState()
