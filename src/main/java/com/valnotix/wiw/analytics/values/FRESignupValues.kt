/*
 * Holds the analytics strings for two signup choices: which button was taken on the email-in-use
 * dialog, and whether inviting others was skipped or done. These values are capitalised words,
 * some with spaces, unlike the snake_case strings in the other groups, so they are sent exactly as
 * written.
 */
package com.valnotix.wiw.analytics.values

sealed class FRESignupValues(override val value: String): AnalyticsValues {
    sealed class ActionTakenOnEmailInUseDialogValues(override val value: String): FRESignupValues(value) {
        data object ActionTakenClose : ActionTakenOnEmailInUseDialogValues("Close")
        data object ActionTakenForgotPassword : ActionTakenOnEmailInUseDialogValues("Forgot password")
        data object ActionTakenLogIn : ActionTakenOnEmailInUseDialogValues("Log in")
    }

    sealed class InviteOthersActionTakenValues(override val value: String): FRESignupValues(value) {
        data object ActionTakenSkip : InviteOthersActionTakenValues("Skip")
        data object ActionTakenInvite : InviteOthersActionTakenValues("Invite")
    }
}
