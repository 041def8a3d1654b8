/*
 * Declares the injection entry point that fills the detail activity's fields.
 */
package com.valnotix.wiw.schedules.detail

interface ScheduleDetailComponent {
    fun inject(activity: ScheduleDetailActivity)
}
