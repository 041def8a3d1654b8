/*
 * Declares the one injection entry point that fills ScheduleCreateUpdateActivity's @Inject fields.
 */
package com.valnotix.wiw.schedules.create

interface ScheduleCreateUpdateComponent {
    fun inject(scheduleCreateUpdateActivity: ScheduleCreateUpdateActivity)
}
