/*
 * Data state holding suggested positions as plain strings rather than view models.
 */
package com.valnotix.wiw.positions

import com.cynovio.core.util.ui.ViewState

data class SuggestedPositionListDataState(val positions: List<String>) : ViewState.DataState()
