package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * If a ViewModel emitted by [upstream] is null, [ParticipantCountFlow] emits the integer `0`.
 *
 * Otherwise it emits the size of the ViewModel's participants, or `0` when those are null.
 *
 */
internal class ParticipantCountFlow<T>(private val upstream: Flow<T>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Nothing is mapped until collected, and each collect gets a fresh mapper.
        upstream.collect(ParticipantCountMapper(collector))
    }
}
