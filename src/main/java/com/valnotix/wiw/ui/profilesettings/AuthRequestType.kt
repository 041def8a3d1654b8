/*
 * Lists the kinds of authorization request in profile settings.
 */
package com.valnotix.wiw.ui.profilesettings

enum class AuthRequestType {
    ONBOARDING,
    MANAGE_ACCOUNTS,
    SET_EDIT_TAXES
}
