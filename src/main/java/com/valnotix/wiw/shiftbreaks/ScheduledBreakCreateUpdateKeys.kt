/*
 * String keys under one shared prefix, used for the retained presenter and the loading dialog.
 */
package com.valnotix.wiw.shiftbreaks

object ScheduledBreakCreateUpdateKeys {
    const val PREFIX = "com.valnotix.wiw.scheduledBreakCreateUpdate"
    const val SAVED_PRESENTER = "$PREFIX.ScheduledBreakCreateUpdate.savedPresenter"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
