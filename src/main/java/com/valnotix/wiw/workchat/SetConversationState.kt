/*
 * Replaces the presenter state with a new data state for the conversation.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.conversation.ConversationVM

internal fun ChannelDetailPresenter.setConversationState(conversation: ConversationVM) {
    updateState(ChannelDetailDataState(channel = conversation))
}
