/*
 * Three distinct codes, 1001 to 1003, none equal to permission request codes 6 and 7.
 */
package com.valnotix.wiw.ui.profilesettings

object SuccessResultCodes {
    const val ONBOARDING = 1001
    const val MANAGE_ACCOUNTS = 1002
    const val SET_EDIT_TAXES = 1003
}
