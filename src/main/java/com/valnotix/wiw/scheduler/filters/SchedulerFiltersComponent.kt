/*
 * Declares how SchedulerFiltersActivity receives its @Inject fields.
 */
package com.valnotix.wiw.scheduler.filters

interface SchedulerFiltersComponent {
    fun inject(activity: SchedulerFiltersActivity)
}
