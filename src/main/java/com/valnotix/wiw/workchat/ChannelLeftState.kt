/*
 * A single shared view state object that declares no members of its own.
 */
package com.valnotix.wiw.workchat

import com.cynovio.core.util.ui.ViewState

object ChannelLeftState : ViewState()
