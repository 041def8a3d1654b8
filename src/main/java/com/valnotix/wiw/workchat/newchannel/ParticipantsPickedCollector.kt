/*
 * Forwards only ParticipantsPickedEvent values from an untyped event stream to the wrapped
 * collector, dropping anything else; ParticipantsPickedFlow filters through it.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.workchat.newchannel.picker.ParticipantsPickedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantsPickedCollector(
    private val flowCollector: FlowCollector<ParticipantsPickedEvent>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ParticipantsPickedEvent) {
            flowCollector.emit(value)
        }
    }
}
