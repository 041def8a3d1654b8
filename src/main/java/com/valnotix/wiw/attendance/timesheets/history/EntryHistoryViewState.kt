/*
 * Sealed view state with one case that carries the history events and a 24-hour clock flag.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.cynovio.core.util.ui.ViewState

sealed class EntryHistoryViewState : ViewState() {
    data class DataState(val events: List<EntryHistoryViewModel>, val is24HourFormat: Boolean) : EntryHistoryViewState()
}
