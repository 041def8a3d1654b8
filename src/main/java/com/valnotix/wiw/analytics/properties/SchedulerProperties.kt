/*
 * Defines a closed set of analytics property keys for scheduling events, each a singleton whose
 * text label is exposed as the AnalyticsProperties value. Filter keys sit in a nested sealed
 * class.
 */
package com.valnotix.wiw.analytics.properties

sealed class SchedulerProperties(override val value: String) : AnalyticsProperties {

    /**
     * Because FilterProperties extends SchedulerProperties, each filter key is accepted wherever a
     * SchedulerProperties is expected, and a when can still match every filter key with one
     * branch.
     */
    sealed class FilterProperties(override val value: String) : SchedulerProperties(value) {

        data object FilterBySchedule : FilterProperties("Filter by schedule")

        data object FilterByPosition : FilterProperties("Filter by position")

        data object FilterByAssignee : FilterProperties("Filter by assignee")

        data object FilterByTags : FilterProperties("Filter by tags")
        data object FilterByJobSites : FilterProperties("Filter by job sites")
    }
    // Shift creation
    data object ShiftsCreated : SchedulerProperties("Shifts created")

    data object CreatedAsOpenShift : SchedulerProperties("Created as open shift")
    data object CreatedFromShiftTemplate : SchedulerProperties("Created from shift template")


    // Shift modification
    data object SetUnpaidBreak : SchedulerProperties("Set unpaid break")
    data object SetTags : SchedulerProperties("Set tags")

    data object SetPosition : SchedulerProperties("Set position")

    data object Tab : SchedulerProperties("tab")
}
