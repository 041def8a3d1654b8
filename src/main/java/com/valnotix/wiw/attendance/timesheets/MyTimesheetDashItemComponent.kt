/*
 * A Dagger subcomponent that injects the timesheet tile using this module's providers.
 */
package com.valnotix.wiw.attendance.timesheets

import dagger.Subcomponent

@Subcomponent(modules = [MyTimesheetDashItemModule::class])
interface MyTimesheetDashItemComponent {

    fun inject(dashItem: MyTimesheetDashItem)
}
