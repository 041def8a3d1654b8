/*
 * Maps a flow of nullable conversation entities to a flow of conversation view models, resolving
 * each conversation's participants through the repository.
 */
package com.valnotix.wiw.chat.conversation

import com.valnotix.wiw.chat.ConversationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConversationFlowBySidMappedFlow(
    private val source: Flow<ConversationEntity?>,
    private val repository: WorkchatChannelRepository
) : Flow<ConversationVM?> {
    override suspend fun collect(collector: FlowCollector<ConversationVM?>) {
        source.collect { conversation ->
            if (conversation == null) {
                // A null conversation is forwarded as a null view model rather than skipped, so
                // collectors still get one value per upstream emission.
                collector.emit(null)
            } else {
                Timber.d("WorkchatLifecycle: getConversationFlowBySid ${conversation.twilioParticipants}")
                // Participants are looked up again for every emission, so changes to the
                // conversation are reflected in the new view model.
                val resolvedUsers = repository.getParticipants(conversation)
                collector.emit(ConversationVM(conversation, resolvedUsers))
            }
        }
    }

}
