/*
 * Exposes an untyped event flow as ParticipantsPickedEvent values: every collect re-collects the
 * source through a fresh ParticipantsPickedCollector that drops other types.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.workchat.newchannel.picker.ParticipantsPickedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantsPickedFlow(private val eventFlow: Flow<Any>) : Flow<ParticipantsPickedEvent> {
    override suspend fun collect(collector: FlowCollector<ParticipantsPickedEvent>) {
        eventFlow.collect(ParticipantsPickedCollector(collector))
    }
}
