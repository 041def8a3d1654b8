/*
 * A sealed set of success view states; its only variant carries an Intent to launch.
 */
package com.valnotix.wiw.ui.workplaces

import android.content.Intent
import com.cynovio.core.util.ui.ViewState

sealed class SuccessState : ViewState() {
    data class SuccessLaunchIntentState(val intent: Intent) : SuccessState()
}
