/*
 * Stores the new conversation, then on the main context either updates the loaded data state or
 * creates one. A null conversation is stored but changes no state.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.conversation.ConversationVM
import kotlinx.coroutines.withContext

internal suspend fun ChannelDetailPresenter.handleChannelUpdate(vm: ConversationVM?) {
    this.channel = vm
    vm?.let {
        if (this.state is ChannelDetailDataState) {
            withContext(contextProvider.main) {
                updateLoadedConversationState(vm)
            }
        } else {
            withContext(contextProvider.main) {
                setConversationState(vm)
            }
        }
    }
}
