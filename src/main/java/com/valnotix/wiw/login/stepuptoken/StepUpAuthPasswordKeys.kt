/*
 * Holds the loader dialog tag and the retained presenter key, both under one prefix.
 */
package com.valnotix.wiw.login.stepuptoken

object StepUpAuthPasswordKeys {
    const val PREFIX = "com.valnotix.wiw.StepUpAuth"

    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.StepUpAuthPassword.savedPresenter"
}
