/*
 * Narrows an untyped event flow to ChannelCreatedEvent values: each collect subscribes to the
 * source through a ChannelCreatedCollector that discards other types.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.chat.ChannelCreatedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelCreatedFlow(private val eventFlow: Flow<Any>) : Flow<ChannelCreatedEvent> {
    override suspend fun collect(collector: FlowCollector<ChannelCreatedEvent>) {
        eventFlow.collect(ChannelCreatedCollector(collector))
    }
}
