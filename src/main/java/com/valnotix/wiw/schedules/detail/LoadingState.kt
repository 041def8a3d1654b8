/*
 * Loading state whose optional string resource becomes the loader dialog's message.
 */
package com.valnotix.wiw.schedules.detail

import androidx.annotation.StringRes
import com.cynovio.core.util.ui.ViewState

data class LoadingState( @StringRes val message: Int?) : ViewState.LoadingState()
