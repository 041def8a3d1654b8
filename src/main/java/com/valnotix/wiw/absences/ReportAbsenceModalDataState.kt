/*
 * Holds the data the report-absence modal shows: the user, the shift, the banner and current-user
 * flags, and a note.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.util.ui.ViewState

data class ReportAbsenceModalDataState(
    val user: UserLiteViewModel,
    val shift: ShiftViewModel,
    val showManagerBanner: Boolean,
    val isForCurrentUser: Boolean,
    val note: String
) : ViewState.DataState()
