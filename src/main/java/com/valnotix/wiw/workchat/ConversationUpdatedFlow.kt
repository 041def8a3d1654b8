/*
 * Narrows an untyped upstream flow to conversation updates. Each collect call collects the
 * upstream through a new ConversationUpdatedCollector, which drops everything else.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.TwilioEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationUpdatedFlow(private val upstream: Flow<Any?>) :
    Flow<TwilioEvent.ConversationUpdated> {
    override suspend fun collect(collector: FlowCollector<TwilioEvent.ConversationUpdated>) {
        upstream.collect(ConversationUpdatedCollector(collector))
    }
}
