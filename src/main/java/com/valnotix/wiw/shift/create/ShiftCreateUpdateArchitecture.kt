/*
 * Holds keys and a log tag for the shift create/update screen, plus a readiness check used before
 * scheduling-rule checks.
 */
package com.valnotix.wiw.shift.create

const val LD_LOGTAG = "ShiftCreateUpdatePresenter"
const val SHIFT_CREATE_UPDATE_PREFIX = "com.valnotix.wiw.shift.createUpdate"
const val SAVED_SHIFT_CREATE_UPDATE_PRESENTER = "$SHIFT_CREATE_UPDATE_PREFIX.presenter"
const val SHIFT_CREATE_UPDATE_LOADER_DIALOG_FRAGMENT = "$SHIFT_CREATE_UPDATE_PREFIX.loaderDialogFragment"


/**
 * Returns false when userId is 0 or the start or end time is missing.
 */
fun ShiftCreateUpdateViewState.DataState.isValidForRulesCheck(): Boolean {
    return viewModel.userId != 0L && viewModel.startTime != null && viewModel.endTime != null
}
