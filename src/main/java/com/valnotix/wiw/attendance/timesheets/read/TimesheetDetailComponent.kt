/*
 * Declares the injection entry point that fills a TimesheetDetailActivity's dependencies.
 */
package com.valnotix.wiw.attendance.timesheets.read

interface TimesheetDetailComponent {

    fun inject(activity: TimesheetDetailActivity)
}
