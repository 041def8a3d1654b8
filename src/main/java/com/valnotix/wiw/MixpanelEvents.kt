/*
 * Holds the fixed event names sent to Mixpanel, grouped into signup, onboarding and scheduler
 * families. Each event class passes its string to its family's constructor, so a caller builds a
 * new instance and reads name to get the string given to track.
 */
package com.valnotix.wiw

/**
 * This is for event names in Mixpanel.
 */
sealed interface MixpanelEvents {
    /**
     * The exact text recorded as the event name; editing a string sends later events under a
     * different name.
     */
    val name: String

    sealed class SignupEvents(override val name: String) : MixpanelEvents {
        class ClickToSignUp : SignupEvents("Click to sign up")
        class IdentifySignupPurpose : SignupEvents("Identify signup purpose")
        class SignupFormSubmitted : SignupEvents("Sign up form submitted")
        class CreateNewWorkplace : SignupEvents("Create new workplace")
    }

    sealed class OnboardingEvents(override val name: String) : MixpanelEvents {
        class ViewTimeOnTrial : OnboardingEvents("View time left on trial")
        class DescribeWorkWeek : OnboardingEvents("Describe work week")
        class CreatePositions : OnboardingEvents("Create positions")
        class AddEmployees : OnboardingEvents("Add employees")
        class ExitOnboarding : OnboardingEvents("Exit onboarding")
    }

    sealed class SchedulerEvents(override val name: String) : MixpanelEvents {
        class ShiftCreated : SchedulerEvents("Shift created")
    }
}
