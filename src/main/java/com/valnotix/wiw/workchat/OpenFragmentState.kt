/*
 * Sealed view state whose only case carries a channel sid to open.
 */
package com.valnotix.wiw.workchat

import com.cynovio.core.util.ui.ViewState

sealed class OpenFragmentState : ViewState() {

    data class ChannelDetailState(val sid: String) : OpenFragmentState()
}
