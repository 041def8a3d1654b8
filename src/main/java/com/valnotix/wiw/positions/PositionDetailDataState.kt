/*
 * Detail screen state holding the position, whether tip views are updated, and an optional modal.
 */
package com.valnotix.wiw.positions

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.util.ui.ViewState

internal data class PositionDetailDataState(
    val position: PositionVM,
    val shouldShowTips: Boolean = false,
    val modalState: ModalState? = null
) : ViewState.DataState()
