/*
 * Declares a ViewState data class that carries one Android Intent as its only value.
 */
package com.valnotix.wiw.sites

import android.content.Intent
import com.cynovio.core.util.ui.ViewState

data class LaunchIntentState(val intent: Intent) : ViewState()
