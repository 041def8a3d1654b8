package com.cynovio.core.model.settings

/**
 * Account toggles: a feature is on when the account's toggles list holds its key.
 */
enum class Toggle(val key: String) {
    AVAILABILITY_CALENDAR("availability_calendar"),
    NEW_HELP_CENTER("new_help_center")
}
