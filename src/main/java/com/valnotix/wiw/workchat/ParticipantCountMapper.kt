package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.conversation.ConversationVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the emitted [ConversationVM] to its participant count, or to `0` when the ViewModel or
 * its participants are null.
 *
 */
internal class ParticipantCountMapper<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Upstream values must be ConversationVM or null, or the cast throws; an empty participant
        // list also emits 0.
        when (val vm = value as ConversationVM?) {
            null -> downstream.emit(0)
            else -> downstream.emit(vm.participants?.size ?: 0)
        }
    }
}
