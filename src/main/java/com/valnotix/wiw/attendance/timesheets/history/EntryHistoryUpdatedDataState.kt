/*
 * Bundles entry history events with a 24-hour time flag into one data state.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.valnotix.wiw.attendance.timesheets.model.EntryHistoryVM
import com.cynovio.core.util.ui.ViewState

/**
 * As a data class, equal events and flag give equal states.
 */
data class EntryHistoryUpdatedDataState(
    val events: List<EntryHistoryVM>,
    val is24HourFormat: Boolean
) : ViewState.DataState()
