/*
 * Names the field that a FormErrorState error message belongs to.
 */
package com.valnotix.wiw.ui.profilesettings

enum class ErrorType {
    NAME,
    EMAIL,
    REMINDER_TIME,
}
