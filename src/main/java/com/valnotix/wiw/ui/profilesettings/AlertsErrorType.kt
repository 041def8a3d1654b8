/*
 * Names the form fields that can fail alert validation.
 */
package com.valnotix.wiw.ui.profilesettings

enum class AlertsErrorType {
    REMINDER_TIME
}
