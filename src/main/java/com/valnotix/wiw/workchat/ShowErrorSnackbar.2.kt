package com.valnotix.wiw.workchat

import androidx.compose.material3.SnackbarHostState

private suspend fun showErrorSnackbar(dataState: StreamChannelListDataState, snackbarHostState: SnackbarHostState) {
    // Shows nothing when there is no error or the error has no message.
    dataState.errorState?.error?.let {
        it.message?.let { message ->
            snackbarHostState.showSnackbar(message)
        }
    }
}
