/*
 * Defines the single analytics event for a failed invite acceptance.
 */
package com.valnotix.wiw.analytics.events

sealed class AcceptInviteEvents(override val value: String) : AnalyticsEvents {
    data object AcceptInviteError : AcceptInviteEvents("sign_up.invite_follow.sign_up")
}
