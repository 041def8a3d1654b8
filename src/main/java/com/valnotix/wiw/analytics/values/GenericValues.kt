/*
 * Holds fixed analytics strings, grouped into sealed subclasses so each group is its own closed
 * set of singleton objects. Each data object passes its literal up through its group's constructor
 * into GenericValues, which exposes it as value from AnalyticsValues. Both levels declare value as
 * an override constructor property, so value returns the literal given to the data object. A
 * `when` over one sealed group can be exhaustive without an else branch.
 */
package com.valnotix.wiw.analytics.values

/**
 * Collection of different generic analytics values.
 */
sealed class GenericValues(override val value: String) : AnalyticsValues {

    /**
     * These two literals carry an "android." prefix, unlike those in the other groups, and are
     * reported exactly as written.
     */
    sealed class RatingsPromptRateUsValues(override val value: String) : GenericValues(value) {
        data object Absolutely : RatingsPromptRateUsValues("android.absolutely")
        data object NoThanks : RatingsPromptRateUsValues("android.no_thanks")
    }

    /**
     * Uses the same "yes" and "no" literals as RatingsPromptFeedbackValues, so only the Kotlin
     * type tells the two groups apart, not value.
     */
    sealed class RatingsPromptSelectValues(override val value: String) : GenericValues(value) {
        data object Yes : RatingsPromptSelectValues("yes")
        data object No : RatingsPromptSelectValues("no")
    }

    sealed class RatingsPromptFeedbackValues(override val value: String) : GenericValues(value) {
        data object Yes : RatingsPromptFeedbackValues("yes")
        data object No : RatingsPromptFeedbackValues("no")
    }

    /**
     * A data object's toString gives its name, such as MfaSms, whereas value gives "mfa_sms".
     */
    sealed class HelpSourceValues(override val value: String) : GenericValues(value) {
        data object MfaAuthApp : HelpSourceValues("mfa_auth_app")
        data object MfaSms : HelpSourceValues("mfa_sms")
        data object MfaOptions : HelpSourceValues("mfa_options")
        data object InviteLookUpResult : HelpSourceValues("invite_lookup_result")
        data object InviteNotFound : HelpSourceValues("invite_not_found")
        data object ClockInError : HelpSourceValues("clock_in_error")
        data object ClockOutError : HelpSourceValues("clock_out_error")
    }

    sealed class SubmitTicketSourceValues(override val value: String) : GenericValues(value) {
        data object MoreMenu : SubmitTicketSourceValues("more_menu")
    }

    /**
     * Each literal is the snake_case form of the object name, e.g. MySchedule reports
     * "my_schedule".
     */
    sealed class DeepLinkValues(override val value: String) : GenericValues(value) {
        data object WorkchatPreferences : DeepLinkValues("workchat_preferences")
        data object Employees : DeepLinkValues("employees")
        data object NewPassword : DeepLinkValues("new_password")
        data object ResetPassword : DeepLinkValues("reset_password")
        data object WorkplacesList : DeepLinkValues("workplaces_list")
        data object Scheduler : DeepLinkValues("scheduler")
        data object Requests : DeepLinkValues("requests")
        data object Payroll : DeepLinkValues("payroll")
        data object Profile : DeepLinkValues("profile")
        data object Availability : DeepLinkValues("availability")
        data object MySchedule : DeepLinkValues("my_schedule")
    }

    /**
     * "more_menu" also appears in SubmitTicketSourceValues and TutorialSourceValues, so comparing
     * value strings alone cannot tell these three apart.
     */
    sealed class HelpCenterSourceValues(override val value: String) : GenericValues(value) {
        data object MoreMenu : HelpCenterSourceValues("more_menu")
    }

    sealed class TutorialSourceValues(override val value: String) : GenericValues(value) {
        data object MoreMenu : TutorialSourceValues("more_menu")
    }

    sealed class GenericActionValues(override val value: String) : GenericValues(value) {
        data object Create : GenericActionValues("create")
        data object Edit : GenericActionValues("edit")
    }
}
