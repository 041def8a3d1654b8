/*
 * Defines a closed set of scheduler analytics values, each a singleton object carrying the fixed
 * string it reports through the value property of AnalyticsValues. Top-level objects name
 * scheduler actions. Three nested sealed groups hold tab names, filter field keys and entry
 * sources, and all of them remain subtypes of SchedulerValues, so they can be passed wherever that
 * type is accepted. Only the source group can be turned back from a string into an object, through
 * its fromValue lookup.
 */
package com.valnotix.wiw.analytics.values

sealed class SchedulerValues(
    override val value: String,
) : AnalyticsValues {
    /**
     * Each action object's string is sent exactly as written, with mixed casing and wording such
     * as "Published Shift" and "Save edited shift".
     */
    data object PublishShifts : SchedulerValues("Published Shift")

    data object PublishAllShifts : SchedulerValues("Publish All Shifts")

    data object CreatedCopyPaste : SchedulerValues("Created via copy/paste")

    data object ScheduleShiftTemplate : SchedulerValues("Schedule Shift Template")

    data object SaveShiftTemplate : SchedulerValues("Save Shift Template")

    data object AddShift : SchedulerValues("Add Shift")

    data object SaveEditedShift : SchedulerValues("Save edited shift")

    data object PublishUserSchedule : SchedulerValues("Publish a user schedule")

    data object PublishPositionSchedule : SchedulerValues("Publish position schedule")

    data object EditShift : SchedulerValues("Edit shift")

    data object CreateCustomShift : SchedulerValues("Create Custom Shift")

    /**
     * Each nested group redeclares value and forwards it to the parent constructor, so an object
     * like MyShifts reports "my_shifts" whether it is read as a tab value or as a SchedulerValues.
     */
    sealed class SchedulerTabValues(
        override val value: String,
    ) : SchedulerValues(
            value = value,
        ) {
        data object AllShifts : SchedulerTabValues("all_shifts")

        data object MyShifts : SchedulerTabValues("my_shifts")

        data object OpenShifts : SchedulerTabValues("openshifts")
    }

    /**
     * Every filter key string here starts with the "view." prefix.
     */
    sealed class SchedulerFilterFieldValues(
        override val value: String,
    ) : SchedulerValues(
            value = value,
        ) {
        data object Assignee : SchedulerFilterFieldValues("view.assignee")

        data object Position : SchedulerFilterFieldValues("view.position")

        data object Schedule : SchedulerFilterFieldValues("view.schedule")

        data object JobSite : SchedulerFilterFieldValues("view.job_site")

        data object Tags : SchedulerFilterFieldValues("view.tags")
    }

    sealed class SchedulerSourceValues(
        override val value: String,
    ) : SchedulerValues(
            value = value,
        ) {
        companion object {
            /**
             * Matches the incoming string exactly against each source object's value, so
             * "dashboard.openshift" yields DashItemOpenShift. A null, a differently cased or an
             * unknown string falls to else and yields null. Every source object declared below has
             * a branch here, so a new source object needs its own branch before it can be parsed.
             */
            fun fromValue(value: String?): SchedulerSourceValues? {
                return when (value) {
                    PushNotificationOTAlert.value -> PushNotificationOTAlert
                    PushNotificationOpenShifts.value -> PushNotificationOpenShifts
                    DeepLinkScheduler.value -> DeepLinkScheduler
                    DeepLinkMySchedule.value -> DeepLinkMySchedule
                    AverageHours.value -> AverageHours
                    DashItemMySchedule.value -> DashItemMySchedule
                    DashItemOpenShift.value -> DashItemOpenShift
                    DashItemNextShift.value -> DashItemNextShift
                    DashItemOnboarding.value -> DashItemOnboarding
                    CurrentPayPeriod.value -> CurrentPayPeriod
                    HoursAndPay.value -> HoursAndPay
                    else -> null
                }
            }
        }

        data object PushNotificationOTAlert : SchedulerSourceValues("push_notification.ot_alert")

        data object PushNotificationOpenShifts : SchedulerSourceValues("push_notification.open_shifts")

        data object DeepLinkScheduler : SchedulerSourceValues("deeplink.scheduler")

        data object DeepLinkMySchedule : SchedulerSourceValues("deeplink.my_schedule")

        data object AverageHours : SchedulerSourceValues("my_hours")

        data object DashItemMySchedule : SchedulerSourceValues("dashboard.my_schedule")

        data object DashItemOpenShift : SchedulerSourceValues("dashboard.openshift")

        data object DashItemNextShift : SchedulerSourceValues("dashboard.next_shift")

        data object DashItemOnboarding : SchedulerSourceValues("dashboard.onboarding")

        data object CurrentPayPeriod : SchedulerSourceValues("current_pay_period")

        data object HoursAndPay : SchedulerSourceValues("hours_and_pay")
    }
}
