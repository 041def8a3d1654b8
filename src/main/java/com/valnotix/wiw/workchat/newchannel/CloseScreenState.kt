/*
 * Singleton view state with no data, so every reference is the same instance.
 */
package com.valnotix.wiw.workchat.newchannel

import com.cynovio.core.util.ui.ViewState

object CloseScreenState : ViewState()
