/*
 * Defines analytics property keys as a sealed hierarchy with one nested sealed class per
 * onboarding step. Each leaf object passes its string up to `value`, which overrides the
 * `AnalyticsProperties` member. Because every branch is sealed, a `when` over any branch can be
 * checked for exhaustiveness.
 */
package com.valnotix.wiw.analytics.properties

sealed class FREProperties(override val value: String) : AnalyticsProperties {
    sealed class SignUpProperties(value: String) : FREProperties(value) {
        /**
         * As a data object, `toString()` returns the object name, for example "AccountID", not the
         * key. Callers must read `value` to get "account_ID".
         */
        data object AccountID : SignUpProperties("account_ID")
        data object CTAVariation : SignUpProperties("CTA variation")
        /**
         * Key strings are used as written, spaces and '#' included, so editing one changes the
         * reported key.
         */
        data object CTANumOfSteps : SignUpProperties("CTA # of steps")
        /**
         * This object and `IndustryProperties.IndustryID` are different objects that carry the
         * same string "Industry ID". Comparing the objects returns false, while comparing their
         * `value` strings returns true.
         */
        data object IndustryID : SignUpProperties("Industry ID")
        data object SubIndustryId : SignUpProperties("Sub-industry ID")
        data object NumberOfEmployees : SignUpProperties("Number of employees")
        data object UserID : SignUpProperties("user_ID")
        data object PersonID : SignUpProperties("person_ID")
        data object SignedUpWithSSO : SignUpProperties("Signed up with SSO")
        data object SSOType : SignUpProperties("SSO Type")
    }

    sealed class RegisteredUserProperties(value: String) : FREProperties(value) {
        data object ActionTakenOnEmailInUseDialog : RegisteredUserProperties("Action taken on email in use dialog")
    }

    sealed class WorkplaceSizeProperties(value: String) : FREProperties(value) {
        data object Size : WorkplaceSizeProperties("Size")
        /**
         * The same "Passed validation checks?" string appears in three branches, once each under
         * WorkplaceSize, Industry and Motivations.
         */
        data object PassedValidationChecks : WorkplaceSizeProperties("Passed validation checks?")
    }

    sealed class IndustryProperties(value: String) : FREProperties(value) {
        data object PassedValidationChecks : IndustryProperties("Passed validation checks?")
        data object IndustryID : IndustryProperties("Industry ID")
        data object SubIndustryID : IndustryProperties("Sub-industry ID")
    }

    sealed class MotivationsProperties(value: String) : FREProperties(value) {
        data object PassedValidationChecks : MotivationsProperties("Passed validation checks?")
        data object MotivationsSubmitted : MotivationsProperties("Motivations submitted")
        data object NumberOfMotivations : MotivationsProperties("Number of motivations")
    }

    sealed class InviteOthersProperties(value: String) : FREProperties(value) {
        data object ActionTaken : InviteOthersProperties("Action taken")
        data object EmployeesAdded : InviteOthersProperties("Employees added")
        data object AllUsersCreated : InviteOthersProperties("All users created?")
        data object EmployeesSuccessfullyCreated : InviteOthersProperties("Employees successfully created")
        data object EmployeesNotCreated : InviteOthersProperties("Employees not created")
    }

    /**
     * Invite and Skip sit in their own sealed branch, so a `when` over InviteOthersProperties does
     * not have to cover them.
     */
    sealed class InviteOthersActionTakenProperties(value: String) : FREProperties(value) {
        data object ActionTakenInvite : InviteOthersActionTakenProperties("Invite")
        data object ActionTakenSkip : InviteOthersActionTakenProperties("Skip")
    }
}
