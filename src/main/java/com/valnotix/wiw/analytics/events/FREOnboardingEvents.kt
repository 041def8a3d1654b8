/*
 * Names the signup and onboarding analytics events as sealed singletons, each value being a
 * readable phrase rather than a dot-separated key.
 */
package com.valnotix.wiw.analytics.events

sealed class FREOnboardingEvents(override val value: String) : AnalyticsEvents {
    data object SubmitSignupForm : FREOnboardingEvents("Sign up form submitted")

    data object SubmitIndustry : FREOnboardingEvents("Submit industry")

    data object SubmitMotivations : FREOnboardingEvents("Submit motivations")

    data object SubmitExpectedEmployees : FREOnboardingEvents("Submit expected employees")

    data object InviteOthers : FREOnboardingEvents("Invite others")

    data object SignupCompleted : FREOnboardingEvents("Sign up completed")

    /**
     * Showing the email-in-use dialog and clicking in it are tracked as separate events.
     */
    data object ViewEmailInUseDialog : FREOnboardingEvents("View email in use dialog")

    data object ClicksEmailInUseDialog : FREOnboardingEvents("Clicks email in use dialog")
}
