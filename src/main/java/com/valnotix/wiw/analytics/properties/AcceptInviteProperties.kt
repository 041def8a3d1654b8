/*
 * Two accept-invite error kinds, each a singleton object that passes its fixed string up to the
 * sealed parent as value.
 */
package com.valnotix.wiw.analytics.properties

sealed class AcceptInviteProperties(override val value: String) : AnalyticsProperties {
    data object EmailDoesNotMatchError : AcceptInviteProperties("email_does_not_match")
    data object PasswordStrengthError : AcceptInviteProperties("password_strength")
}
