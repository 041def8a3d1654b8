/*
 * Bundle keys for the break create/update screen, all built on PREFIX; the module stores and looks
 * up its presenter under SAVED_PRESENTER.
 */
package com.valnotix.wiw.shiftbreaks

object ShiftBreakCreateUpdateKeys {
    const val PREFIX = "com.valnotix.wiw.shiftBreakCreateUpdate"

    const val SAVED_PRESENTER = "$PREFIX.ShiftBreakCreateUpdate.savedPresenter"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
