/*
 * Defines key strings for the terms-of-service screen under the launch package prefix.
 */
package com.valnotix.wiw.launch

object NewTermsOfServiceKeys {
    const val PREFIX = "com.valnotix.wiw.launch"

    /**
     * Resolves to com.valnotix.wiw.launch.savedPresenter, distinct from
     * LaunchKeys.SAVED_PRESENTER.
     */
    const val SAVED_NEW_TOS_PRESENTER = "$PREFIX.savedPresenter"
    /**
     * No separator is added, so the value is com.valnotix.wiw.launchtos_fragment.
     */
    const val TOS_FRAGMENT_KEY = "$PREFIX" + "tos_fragment"
}
