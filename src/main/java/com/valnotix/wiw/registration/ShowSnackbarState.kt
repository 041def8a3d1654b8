/*
 * View state asking the screen to show a snackbar, with its text given as a string resource id.
 */
package com.valnotix.wiw.registration

import androidx.annotation.StringRes
import com.cynovio.core.util.ui.ViewState

data class ShowSnackbarState(@StringRes val message: Int): ViewState()
