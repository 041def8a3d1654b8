/*
 * Defines closed sets of string values for analytics properties about permission prompts and
 * alert-settings screens. Each nested sealed class holds data objects whose overridden value is
 * the string for that choice. Because each set is sealed, a `when` over one set can be exhaustive
 * without an else branch.
 */
package com.valnotix.wiw.analytics.properties

/**
 * The nested classes implement AnalyticsProperties directly rather than extending
 * PermissionsValues, so this outer type only groups them by name.
 */
sealed class PermissionsValues private constructor(override val value: String) : AnalyticsProperties {

    /**
     * One data object for each alert category that can open the mobile alerts settings, with
     * snake_case strings.
     */
    sealed class MobileAlertsSettingsSource private constructor(override val value: String) : AnalyticsProperties {
        data object OpenShiftRequests : MobileAlertsSettingsSource("open_shift_requests")
        data object ShiftReminders : MobileAlertsSettingsSource("shift_reminders")
        data object SwapDropRequests : MobileAlertsSettingsSource("swap_drop_requests")
        data object WorkChat : MobileAlertsSettingsSource("work_chat")
        data object NewEmployee : MobileAlertsSettingsSource("new_employee")
        data object OvertimeAlerts : MobileAlertsSettingsSource("overtime_alerts")
        data object ScheduleUpdates : MobileAlertsSettingsSource("schedule_updates")
        data object TimeOffRequests : MobileAlertsSettingsSource("time_off_requests")
        data object Absences : MobileAlertsSettingsSource("absences")
        data object ClockInOutReminders : MobileAlertsSettingsSource("clock_in_out_reminders")
        data object AvailabilityChanges : MobileAlertsSettingsSource("availability_changes")
    }

    sealed class LocationPermissionPrimerInteraction private constructor(override val value: String) : AnalyticsProperties {
        /**
         * The value "enable" also appears in PushNotificationPermissionPrimerInteraction, so only
         * the Kotlin type tells the two primers apart.
         */
        data object Enable : LocationPermissionPrimerInteraction("enable")
        data object Cancel : LocationPermissionPrimerInteraction("cancel")
    }

    /**
     * Location permission is tied only to clocking in or out here.
     */
    sealed class LocationPermissionSource private constructor(override val value: String) : AnalyticsProperties {
        data object ClockIn : LocationPermissionSource("clock_in")
        data object ClockOut : LocationPermissionSource("clock_out")
    }

    sealed class PushNotificationPermissionPrimerInteraction private constructor(override val value: String) : AnalyticsProperties {
        data object Enable : PushNotificationPermissionPrimerInteraction("enable")
        data object RemindMeLater : PushNotificationPermissionPrimerInteraction("remind_me_later")
        /**
         * The string "dont_ask_me_again" does not match the object name, so anything matching on
         * the raw value must use this string.
         */
        data object DontAskAgain : PushNotificationPermissionPrimerInteraction("dont_ask_me_again")
        data object Cancel : PushNotificationPermissionPrimerInteraction("cancel")
    }

    sealed class PushNotificationPermissionSource private constructor(override val value: String) : AnalyticsProperties {
        data object Dashboard : PushNotificationPermissionSource("dashboard")
    }
}
