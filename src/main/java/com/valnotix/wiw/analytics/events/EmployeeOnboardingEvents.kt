/*
 * Names the employee onboarding analytics events as sealed singletons, each supplying the
 * dot-separated string returned by the overridden value property.
 */
package com.valnotix.wiw.analytics.events

sealed class EmployeeOnboardingEvents(override val value: String) : AnalyticsEvents {
    /**
     * All three event names share the dashboard.employee_onboarding prefix.
     */
    data object EmployeeOnboardingConfigNotificationsClickedEvent :
            EmployeeOnboardingEvents("dashboard.employee_onboarding.notifications_select")

    data object EmployeeOnboardingAvailabilityClickedEvent :
            EmployeeOnboardingEvents("dashboard.employee_onboarding.availability_select")

    data object EmployeeOnboardingTimeOffRequestsClickedEvent :
            EmployeeOnboardingEvents("dashboard.employee_onboarding.time_off_select")
}
