/*
 * Asks the screen to open the tag picker, with an optional heads-up dialog.
 */
package com.valnotix.wiw.scheduler.filters

import com.cynovio.core.util.ui.ViewState

data class OnTagsClickedState(val showDialog: Boolean) : ViewState()
