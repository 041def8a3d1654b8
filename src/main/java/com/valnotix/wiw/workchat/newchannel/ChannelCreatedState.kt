/*
 * View state carrying only a sid string; as a data class it compares by that value.
 */
package com.valnotix.wiw.workchat.newchannel

import com.cynovio.core.util.ui.ViewState

data class ChannelCreatedState(val sid: String) : ViewState()
