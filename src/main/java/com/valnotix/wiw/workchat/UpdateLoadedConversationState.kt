/*
 * Copies the current data state with the new conversation. The cast throws if the state is another
 * type.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.conversation.ConversationVM

internal fun ChannelDetailPresenter.updateLoadedConversationState(conversation: ConversationVM) {
    val currentState = state as ChannelDetailDataState
    updateState(currentState.copy(channel = conversation))
}
