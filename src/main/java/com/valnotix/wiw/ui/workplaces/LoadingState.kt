/*
 * Loading view state with an optional string resource id for its message.
 */
package com.valnotix.wiw.ui.workplaces

import androidx.annotation.StringRes
import com.cynovio.core.util.ui.ViewState

data class LoadingState(
    @StringRes val message: Int? = null
) : ViewState.LoadingState()
