package com.valnotix.wiw.chat.conversation

import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every value of the source flow for the given conversation before passing it on
class `WorkchatChannelRepository$getParticipantsFlow$$inlined$map$2`(
    private val source: Flow<List<Any?>>,
    private val conversation: Conversation
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call collects the source again, handing the conversation and downstream
        // collector to the wrapper that receives every value.
        return source.collect(ConversationParticipantsCollector<Any?>(collector, conversation))
    }
}
