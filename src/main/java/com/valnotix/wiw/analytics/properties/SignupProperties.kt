/*
 * Lists sign-up and workplace-creation analytics keys as singletons of a sealed class, so the set
 * is closed and each key's label is the string passed to its constructor.
 */
package com.valnotix.wiw.analytics.properties

sealed class SignupProperties(override val value: String) : AnalyticsProperties {

    data object CreateNewWorkplaceDetailsProvided : SignupProperties("Workplace details provided")

    data object CreateNewWorkplaceNumEmployees : SignupProperties("Number of employees")

    data object SignedUpSso : SignupProperties("Signed up with SSO")

    data object SsoType : SignupProperties("SSO type")

    data object IdentifySignupPurpose : SignupProperties("Self identification on sign up")

    data object SignUpDetails : SignupProperties("Sign up details submitted")
}
