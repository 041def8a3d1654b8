/*
 * Gathers scheduler analytics events into one sealed hierarchy of singleton objects, each passing
 * its label string up to the overriding value property. A nested sealed subclass holds the
 * long-press and publish events, so they still count as SchedulerEvents in exhaustive checks.
 */
package com.valnotix.wiw.analytics.events

sealed class SchedulerEvents(override val value: String) : AnalyticsEvents {
    /**
     * Title-case labels here and dotted keys below are different strings, so ApplyFilter and
     * FilterApply are reported as separate events.
     */
    data object ApplyFilter : SchedulerEvents("Apply filter")
    data object ShiftCreated : SchedulerEvents("Shift created")
    data object ManagingShifts : SchedulerEvents("Managing Shifts")

    data object MainTabScheduler : SchedulerEvents("main_tab.scheduler")

    data object CalendarInteraction : SchedulerEvents("scheduler.calendar.interaction")
    data object FilterApply : SchedulerEvents("scheduler.filter.apply")
    data object FilterCancel : SchedulerEvents("scheduler.filter.cancel")
    data object FilterReset : SchedulerEvents("scheduler.filter.reset")
    data object FilterSelect : SchedulerEvents("scheduler.filter.select")
    data object FilterFormInteraction : SchedulerEvents("scheduler.filter.form.interaction")

    /**
     * Overriding value again compiles because an inherited override stays open; both properties
     * hold the same string.
     */
    sealed class SchedulerAdminEvents(override val value: String) : SchedulerEvents(value) {
        data object SchedulerShiftLongPress : SchedulerAdminEvents("scheduler.shift.long_press")

        data object PublishSendSelect : SchedulerAdminEvents("scheduler.publish.send.select")
        data object PublishSendErrorShow : SchedulerAdminEvents("scheduler.publish.send.error.show")

        data object UnPublishErrorShow : SchedulerAdminEvents("scheduler.publish.un-publish.error.show")
    }
}
