/*
 * Lists the assign-users analytics events; each singleton fixes a dotted identifier under the
 * assign_users prefix, exposed as value.
 */
package com.valnotix.wiw.analytics.events

sealed class AssignUsersEvent(override val value: String): AnalyticsEvents {
    data object UserSelect: AssignUsersEvent("assign_users.user_select")
    data object Cancel: AssignUsersEvent("assign_users.cancel")
    data object Select: AssignUsersEvent("assign_users.select")
    data object Done: AssignUsersEvent("assign_users.done")
}
