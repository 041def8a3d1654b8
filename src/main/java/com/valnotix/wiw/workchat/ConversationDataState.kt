package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.conversation.ConversationVM
import com.cynovio.core.util.ui.ViewState

/**
 * The channels shown by the work chat channel list, in display order.
 */
data class ConversationDataState(
    val conversations: List<ConversationVM>
) : ViewState.DataState()
