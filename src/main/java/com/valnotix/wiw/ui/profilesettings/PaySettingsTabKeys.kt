/*
 * Holds string keys built under one shared prefix for the pay settings tab, plus two plain string
 * values.
 */
package com.valnotix.wiw.ui.profilesettings

object PaySettingsTabKeys {
    const val PREFIX = "com.valnotix.wiw.paySettingsTabFragment"

    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.PaySettingsTab.savedPresenter"
    const val CHECKING = "checking"
    const val MANUAL = "manual"
}
