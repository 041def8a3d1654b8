/*
 * Keys share one prefix so they don't collide with other screens' saved items.
 */
package com.valnotix.wiw.ui.profilesettings

object AlertSettingsTabKeys {
    const val PREFIX = "com.valnotix.wiw.alertSettingsTabFragment"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.AlertSettingsTab.savedPresenter"
}
