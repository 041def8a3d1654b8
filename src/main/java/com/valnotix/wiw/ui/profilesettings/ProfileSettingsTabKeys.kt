/*
 * Key strings, each made of PREFIX plus a suffix; ProfileSettingsTabModule stores its presenter
 * under SAVED_PRESENTER.
 */
package com.valnotix.wiw.ui.profilesettings

object ProfileSettingsTabKeys {
    const val PREFIX = "com.valnotix.wiw.profileSettingsTabFragment"

    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"

    const val SAVED_PRESENTER = "$PREFIX.ProfileSettingsTab.savedPresenter"
}
