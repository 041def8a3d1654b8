package com.valnotix.wiw.attendance.timesheets.update

internal interface TimesheetEditView {

    /**
     * Draws the screen from the given state.
     */
    fun render(state: TimesheetEditViewState)
}
