/*
 * Wraps a typed downstream collector so that it can receive values from an untyped flow.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.TwilioEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [TwilioEvent.ConversationUpdated] values. */
internal class ConversationUpdatedCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TwilioEvent.ConversationUpdated) {
            // Other values are dropped without reaching downstream, and matching ones are cast to
            // the downstream's type.
            downstream.emit(value as T)
        }
    }
}
