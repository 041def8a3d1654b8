/*
 * Bundle and retainer keys shared by the pay-gate dialog, with the internal keys namespaced under
 * one common prefix.
 */
package com.valnotix.wiw.ui.paygates

object PayGatesDialogKeys {

    const val EXTRA_FEATURE = "feature"
    internal const val PREFIX = "com.valnotix.wiw.payGatesDialog"

    internal const val KEY_LOADING_DIALOG: String = "$PREFIX.loadingDialog"
    /**
     * Key under which PayGatesDialogModule stores and looks up the presenter in the
     * ConfigurationRetainer.
     */
    internal const val SAVED_PRESENTER: String = "$PREFIX.PayGateDialog.savedPresenter"

}
