/*
 * A view state holding a string resource id for a pre-check error message.
 */
package com.valnotix.wiw.availability.edit

import androidx.annotation.StringRes

import com.cynovio.core.util.ui.ViewState

data class PreCheckErrorState(@StringRes val messageId: Int) : ViewState()
