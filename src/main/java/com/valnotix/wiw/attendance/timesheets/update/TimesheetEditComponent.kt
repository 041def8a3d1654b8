/*
 * Lets TimesheetEditActivity receive its dependencies through inject.
 */
package com.valnotix.wiw.attendance.timesheets.update

interface TimesheetEditComponent {

    fun inject(timesheetEditActivity: TimesheetEditActivity)
}
