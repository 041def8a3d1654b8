/*
 * Lets a collector of conversation–list pairs collect bare lists, pairing each emitted list with
 * the single conversation given at construction.
 */
package com.valnotix.wiw.chat.conversation

import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.FlowCollector

class ConversationParticipantsCollector<T>(
    private val collector: FlowCollector<Pair<Conversation, List<T>>>,
    private val conversation: Conversation
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        collector.emit(conversation to value)
    }
}
