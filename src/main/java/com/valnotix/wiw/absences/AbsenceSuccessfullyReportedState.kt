/*
 * View state holding the reported absence's id and whether a swap was cancelled.
 */
package com.valnotix.wiw.absences

import com.cynovio.core.util.ui.ViewState

data class AbsenceSuccessfullyReportedState(val absenceId: Long, val swapCancelled: Boolean) : ViewState()
