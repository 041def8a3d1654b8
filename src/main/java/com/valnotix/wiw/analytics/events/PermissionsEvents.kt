/*
 * Enumerates permission-related analytics events as singletons whose value is a dotted name,
 * covering the location and push-notification prompt primers.
 */
package com.valnotix.wiw.analytics.events

sealed class PermissionsEvents(override val value: String) : AnalyticsEvents {
    data object LocationPromptPrimerOptionSelect :
        PermissionsEvents("location.prompt.primer.option_select")
    data object LocationPromptPrimerShown :
        PermissionsEvents("location.prompt.primer.shown")
    /**
     * This is the one entry not tied to a prompt primer; its value falls under "settings.".
     */
    data object MobileAlertSettingChanged : PermissionsEvents("settings.mobile_alerts")
    data object PushNotificationPrimerOptionSelect :
        PermissionsEvents("notification.prompt.primer.option_select")
    data object PushNotificationPrimerShown :
        PermissionsEvents("notification.prompt.primer.shown")
}
