/*
 * Defines a closed set of singleton keys for identifying a user, each carrying a fixed label such
 * as "Person ID" as the value that AnalyticsEvents requires.
 */
package com.valnotix.wiw.analytics.events

sealed class IdentifyEvents(override val value: String) : AnalyticsEvents {
    data object Email : IdentifyEvents("Email")
    data object Environment : IdentifyEvents("Environment")
    data object Name : IdentifyEvents("Name")
    data object PersonId : IdentifyEvents("Person ID")
    data object AccountId : IdentifyEvents("Account ID")
    data object PlanId : IdentifyEvents("Plan ID")
    data object UserRole : IdentifyEvents("User Role")
}
