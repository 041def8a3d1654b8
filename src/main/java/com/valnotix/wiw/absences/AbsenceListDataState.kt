/*
 * Holds the rows to show and whether older absences are included.
 */
package com.valnotix.wiw.absences

import com.cynovio.core.util.ui.ViewState

data class AbsenceListDataState(
    val viewModels: List<AbsenceListViewModel>,
    val showingOlder: Boolean = false
): ViewState.DataState()
