/*
 * Maps each emitted list of conversations with messages to view models, retitling each
 * conversation from the repository and sorting newest last message first before passing the list
 * on.
 */
package com.valnotix.wiw.chat.conversation

import com.valnotix.wiw.chat.ConversationWithMessages
import kotlinx.coroutines.flow.FlowCollector

class ConversationsMapCollector(
    private val collector: FlowCollector<List<ConversationVM>>,
    private val repository: WorkchatChannelRepository
) : FlowCollector<List<ConversationWithMessages>> {
    override suspend fun emit(value: List<ConversationWithMessages>) {
        collector.emit(
            value.map { withM ->
                withM.copy(
                    conversation = withM.conversation.copy(
                        friendlyName = repository.getConversationTitle(withM.conversation)
                    )
                )
            }.map {
                // getParticipants receives the copy with the new title, not the original.
                ConversationVM(it, repository.getParticipants(it))
            }.sortedWith(ConversationsByLastMessageComparator())
        )
    }
}
