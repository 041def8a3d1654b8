/*
 * Holds the employee list, a scroll-down flag that defaults to false, and an optional modal state.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.util.ui.ViewState

data class AddTeamDataState(
    val employees: List<Any>,
    val scrollDown: Boolean = false,
    val modalState: AddTeamModalState? = null
) : ViewState.DataState()
