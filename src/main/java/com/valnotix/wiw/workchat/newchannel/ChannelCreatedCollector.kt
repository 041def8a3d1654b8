/*
 * Wraps a downstream collector and forwards only ChannelCreatedEvent values from an untyped event
 * stream, silently dropping every other value.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.chat.ChannelCreatedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelCreatedCollector(
    private val flowCollector: FlowCollector<ChannelCreatedEvent>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ChannelCreatedEvent) {
            flowCollector.emit(value)
        }
    }
}
