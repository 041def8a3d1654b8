/*
 * Constant keys under a shared prefix for the confirmation screen.
 */
package com.valnotix.wiw.scheduler.confirmation

internal object ConfirmationKeys {
    const val PREFIX = "com.valnotix.wiw.scheduler.confirmation"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
