package com.valnotix.wiw.workchat

import androidx.compose.material3.SnackbarHostState

internal suspend inline fun showErrorSnackbar(
    uiState: StreamSelectMembersUiState,
    snackbarHostState: SnackbarHostState,
    onErrorShown: () -> Unit,
) {
    uiState.error?.let {
        // showSnackbar suspends until the snackbar is dismissed, so onErrorShown runs only
        // afterwards.
        snackbarHostState.showSnackbar(it)
        onErrorShown()
    }
}
