/*
 * Enumerates onboarding analytics events as singletons. Unlike most sibling classes, each value
 * here is a plain phrase such as "Exit onboarding" rather than a dotted name.
 */
package com.valnotix.wiw.analytics.events

sealed class OnboardingEvents(override val value: String) : AnalyticsEvents {
    data object ExitOnboarding : OnboardingEvents("Exit onboarding")
    data object AddEmployees : OnboardingEvents("Add employees")
    data object CreatePositions : OnboardingEvents("Create positions")
    data object DescribeWorkWeek : OnboardingEvents("Describe work week")
    data object ViewTimeOnTrial : OnboardingEvents("View time left on trial")
}
