/*
 * Data state wrapping a Throwable for the suggested-positions flow.
 */
package com.valnotix.wiw.positions

import com.cynovio.core.util.ui.ViewState

data class SuggestedPositionErrorState(val error: Throwable) : ViewState.DataState()
