/*
 * Wraps an upstream flow of conversations with messages: each collect call collects the upstream
 * through ConversationsMapCollector, so every list arrives downstream as sorted, retitled view
 * models.
 */
package com.valnotix.wiw.chat.conversation

import com.valnotix.wiw.chat.ConversationWithMessages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationsMapFlow(
    private val flow: Flow<List<ConversationWithMessages>>,
    private val repository: WorkchatChannelRepository
) : Flow<List<ConversationVM>> {
    override suspend fun collect(collector: FlowCollector<List<ConversationVM>>) {
        flow.collect(ConversationsMapCollector(collector, repository))
    }
}
