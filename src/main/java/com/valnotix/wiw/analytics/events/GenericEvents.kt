/*
 * Names app-wide analytics events as sealed singletons whose dot-separated values cover help
 * options, app opens by deep link or push notification, and the ratings prompt.
 */
package com.valnotix.wiw.analytics.events

sealed class GenericEvents(override val value: String) : AnalyticsEvents {
    data object Help : GenericEvents("help")

    data object HelpCenter : GenericEvents("help.help_center")

    data object SubmitTicket : GenericEvents("help.submit_a_ticket")

    data object Tutorials : GenericEvents("help.tutorials")

    data object AppOpenDeeplink : GenericEvents("app.open.deep_link")

    data object AppOpenPushNotifications : GenericEvents("app.open.push_notification")

    /**
     * The shown event carries the primer name, while the other ratings events record the rate us,
     * feedback and select actions.
     */
    data object RatingsPromptShown : GenericEvents("app.rating_prompt.primer")

    data object RatingsPromptRateUs : GenericEvents("app.rating_prompt.rate_us")

    data object RatingsPromptFeedback : GenericEvents("app.rating_prompt.feedback")

    data object RatingsPromptSelect : GenericEvents("app.rating_prompt.select")
}
