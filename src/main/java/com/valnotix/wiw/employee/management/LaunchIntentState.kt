/*
 * View state that carries an Intent for the screen to launch.
 */
package com.valnotix.wiw.employee.management

import android.content.Intent
import com.cynovio.core.util.ui.ViewState

data class LaunchIntentState(val intent: Intent) : ViewState()
