/*
 * This Dagger component injects `TimesheetListActivity` from `TimesheetListModule`'s bindings.
 */
package com.valnotix.wiw.attendance.timesheets.read

import dagger.Component

@Component(modules = [TimesheetListModule::class])
interface TimesheetListComponent {
    fun inject(activity: TimesheetListActivity)
}
