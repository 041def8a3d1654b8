/*
 * View state that wraps one Intent for a renderer to receive.
 */
package com.valnotix.wiw.absences

import android.content.Intent
import com.cynovio.core.util.ui.ViewState

data class LaunchIntentState(val intent: Intent): ViewState()
