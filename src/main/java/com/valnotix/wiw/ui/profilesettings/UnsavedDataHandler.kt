/*
 * Two-method contract: report whether unsaved data exists, and show a save confirmation snackbar
 * that takes an onContinue callback.
 */
package com.valnotix.wiw.ui.profilesettings

interface UnsavedDataHandler {
    fun hasUnsavedData(): Boolean
    fun showSaveConfirmationSnackbar(onContinue: () -> Unit)
}
