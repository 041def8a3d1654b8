/*
 * Loading view state with an optional string-resource message that defaults to null.
 */
package com.valnotix.wiw.employee.management

import androidx.annotation.StringRes
import com.cynovio.core.util.ui.ViewState

data class LoadingState(@StringRes val messageRes: Int? = null) : ViewState.LoadingState()
