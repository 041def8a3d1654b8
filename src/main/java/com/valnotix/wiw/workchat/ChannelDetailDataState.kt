/*
 * Carries a channel's ConversationVM and an optional ModalState, which defaults to null and can be
 * reassigned, as a ViewState data state.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.conversation.ConversationVM
import com.cynovio.core.util.ui.ViewState

data class ChannelDetailDataState(
    val channel: ConversationVM,
    var modalState: ModalState? = null
): ViewState.DataState()
