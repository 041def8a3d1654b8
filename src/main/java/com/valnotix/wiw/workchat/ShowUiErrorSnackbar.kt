/*
 * Shows the state's error in a snackbar and then reports it as shown; a null error does nothing.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material3.SnackbarHostState

suspend fun showUiErrorSnackbar(
  uiState: StreamCreateUpdateChannelUiState,
  snackbarHostState: SnackbarHostState,
  onErrorShown: () -> Unit
) {
  uiState.error?.let { error ->
    snackbarHostState.showSnackbar(error)
    onErrorShown()
  }
}
