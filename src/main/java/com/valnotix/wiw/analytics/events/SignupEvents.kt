/*
 * Defines the closed set of signup analytics events. Each event is a singleton data object whose
 * string is passed up the constructor chain as the value that AnalyticsEvents requires. Two nested
 * sealed subclasses group the employee and business flows and are still SignupEvents, so a when
 * over SignupEvents can match a whole group or single objects. Top-level values are plain phrases,
 * except SplashSignUpShown.
 */
package com.valnotix.wiw.analytics.events

sealed class SignupEvents(override val value: String) : AnalyticsEvents {
    data object ClickToSignUp : SignupEvents("Click to sign up")
    data object IdentifySignupPurpose : SignupEvents("Identify signup purpose")
    data object CreateNewWorkplace : SignupEvents("Create new workplace")
    data object SignupFormSubmitted : SignupEvents("Sign up form submitted")
    data object SplashSignUpShown : SignupEvents("splash.sign_up")
    // Employee sign-up flow
    sealed class SignupEmployeeEvents(override val value: String) : SignupEvents(value) {
        data object Select : SignupEmployeeEvents("sign_up.employee.select")
        data object CheckForInviteSelect : SignupEmployeeEvents("sign_up.employee.check_for_invite.select")
        data object CheckForInviteNoInvite : SignupEmployeeEvents("sign_up.employee.check_for_invite.no_invite")
        data object CheckForInviteNoInviteAcknowledge : SignupEmployeeEvents("sign_up.employee.check_for_invite.no_invite.acknowledge")
        data object CheckForInviteAlreadyExists : SignupEmployeeEvents("sign_up.employee.already_exists.log_in")
    }

    /**
     * Every business-flow key starts with sign_up.business, one per choice, form step or error.
     */
    sealed class SignupBusinessEvents(override val value: String) : SignupEvents(value) {
        data object Select : SignupBusinessEvents("sign_up.business.select")
        data object SignUpBusinessGoogle : SignupBusinessEvents("sign_up.business.google")
        data object SignUpBusinessEmailPassword : SignupBusinessEvents("sign_up.business.email_password")
        data object SignUpBusinessFormInteraction : SignupBusinessEvents("sign_up.business.form.interaction")
        data object SignUpBusinessError : SignupBusinessEvents("sign_up.business.error")
    }
}
