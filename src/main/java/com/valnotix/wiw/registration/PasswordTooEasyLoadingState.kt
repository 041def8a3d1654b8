/*
 * View state holding loading and checked flags for the too-easy password check.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

data class PasswordTooEasyLoadingState(val loading: Boolean, val isChecked: Boolean) : ViewState()
