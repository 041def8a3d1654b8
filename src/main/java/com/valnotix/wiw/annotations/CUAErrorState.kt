/*
 * Error view state that carries a snackbar message as a string resource id.
 */
package com.valnotix.wiw.annotations

import androidx.annotation.StringRes
import com.cynovio.core.util.ui.ViewState

sealed class CUAErrorState : ViewState() {
	data class SnackbarErrorState(@StringRes val message: Int) : CUAErrorState()
}
