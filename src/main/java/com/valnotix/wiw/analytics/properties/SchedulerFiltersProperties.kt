/*
 * Names four scheduler filter categories for analytics; unlike the other sets, these values are
 * capitalized words with spaces, such as "Time off types".
 */
package com.valnotix.wiw.analytics.properties

sealed class SchedulerFiltersProperties(
    override val value: String
) : AnalyticsProperties {
    data object Schedule : SchedulerFiltersProperties("Schedule")
    data object Status : SchedulerFiltersProperties("Status")
    data object TimeOffTypes : SchedulerFiltersProperties("Time off types")
    data object User : SchedulerFiltersProperties("User")
}
