/*
 * Contract through which the presenter delivers each view state update.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

interface TimeSheetEntryView {
    fun render(viewState: TimeSheetEntryViewState)
}
