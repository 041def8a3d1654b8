/*
 * Forwards a value to the wrapped collector only when, read as a nullable ConversationVM, it is
 * non-null and has a twilioParticipants list that is present and not empty.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.conversation.ConversationVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only conversations that have Twilio participants.
 */
class FilteredParticipantsCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ConversationVM?)?.twilioParticipants?.let {
            if (it.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
