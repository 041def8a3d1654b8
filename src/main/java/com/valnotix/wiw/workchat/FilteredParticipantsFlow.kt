/*
 * Wraps an upstream flow so that each collection runs through FilteredParticipantsCollector, which
 * drops conversations without Twilio participants.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredParticipantsFlow<T, FlowT: Flow<T>>(private val upstream: FlowT) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FilteredParticipantsCollector(collector))
    }
}
