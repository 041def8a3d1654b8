/*
 * Shows a screen state's error message in a snackbar and suspends until the snackbar is dismissed.
 * Each overload does nothing when the error or its message is null.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

// Hides the loading dialog and shows the error message, if any, in a snackbar
internal suspend fun showErrorSnackbar(
    state: StreamChannelDetailDataState,
    showLoadingDialog: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState
) {
    // This is set before the error check, so the loading dialog closes even when there is no error
    // to show.
    showLoadingDialog.value = false
    state.errorState?.error?.message?.let {
        snackbarHostState.showSnackbar(message = it)
    }
}

private suspend fun showErrorSnackbar(dataState: StreamChannelListDataState, snackbarHostState: SnackbarHostState) {
    dataState.errorState?.error?.let {
        it.message?.let { message ->
            snackbarHostState.showSnackbar(message)
        }
    }
}

internal suspend inline fun showErrorSnackbar(
    uiState: StreamSelectMembersUiState,
    snackbarHostState: SnackbarHostState,
    onErrorShown: () -> Unit,
) {
    uiState.error?.let {
        snackbarHostState.showSnackbar(it)
        // This runs only after the snackbar returns, and only when an error was present.
        onErrorShown()
    }
}
