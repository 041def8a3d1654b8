/*
 * Maps each emitted list of conversation entities to a list of view models, first giving each
 * conversation its repository-resolved title and then pairing it with its participants.
 */
package com.valnotix.wiw.chat.conversation

import com.valnotix.wiw.chat.ConversationEntity
import com.valnotix.wiw.chat.ConversationWithMessages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationsMappedFlow(
    private val source: Flow<List<ConversationEntity>>,
    private val repository: WorkchatChannelRepository
) : Flow<List<ConversationVM>> {
    override suspend fun collect(collector: FlowCollector<List<ConversationVM>>) {
        source.collect { conversationList ->
            val conversationsWithTitles = conversationList.map { conversation ->
                conversation.copy(friendlyName = repository.getConversationTitle(conversation))
            }

            val conversationVMs = conversationsWithTitles.map { conversation ->
                val conversationWithMessages =
                    ConversationWithMessages(conversation = conversation, emptyList())
                ConversationVM(
                    conversationWithMessages,
                    repository.getParticipants(conversationWithMessages)
                )
            }
            // The whole mapped list is emitted at once, one per source list.
            collector.emit(conversationVMs)
        }
    }
}
