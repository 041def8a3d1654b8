/*
 * A view renders the whole timesheet edit screen from one TimesheetEditViewState.
 */
package com.valnotix.wiw.attendance.timesheets.update

interface TimesheetEditView {

    fun render(state: TimesheetEditViewState)
}
