/*
 * Holds three onboarding choices for an employee, each off by default.
 */
package com.valnotix.wiw.guidedsetup

data class EmployeeOnboardingPreferences(
    val setAvailability: Boolean = false,
    val configNotifications: Boolean = false,
    val learnTors: Boolean = false
)
