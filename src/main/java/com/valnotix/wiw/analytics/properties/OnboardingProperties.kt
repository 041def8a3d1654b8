/*
 * Holds onboarding analytics property keys, each a singleton passing a fixed key string up as
 * value.
 */
package com.valnotix.wiw.analytics.properties

sealed class OnboardingProperties(override val value: String) : AnalyticsProperties {
    /**
     * The key string includes its trailing period.
     */
    data object EmployeesAddedInOnboarding : OnboardingProperties("Employees added during onboarding.")
    data object TrialRemaining : OnboardingProperties("Trial days remaining")
    data object WeekDaySelected : OnboardingProperties("Week day selected during onboarding")
    data object PositionAssignment : OnboardingProperties("Position assignment on employee creation")
}
