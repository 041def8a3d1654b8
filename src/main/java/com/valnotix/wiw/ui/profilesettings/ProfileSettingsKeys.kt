/*
 * Intent-extra and retainer keys, each namespaced under the shared PREFIX string.
 */
package com.valnotix.wiw.ui.profilesettings

object ProfileSettingsKeys {
    const val PREFIX = "com.valnotix.wiw.ui.profilesettings"

    const val ARG_STARTING_TAB = "$PREFIX.arg.startingTab"
    const val ARG_EMPLOYEE_ONBOARDING = "$PREFIX.arg.employeeOnboarding"

    /**
     * ProfileSettingsModule stores its presenter under this key.
     */
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
