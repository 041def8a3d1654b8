package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only emits when the events emitted by [upstream] are a positive [Int].
 *
 */
internal class PositiveCountFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collection wraps its own collector, so no filter state is shared.
        upstream.collect(PositiveCountFilter(collector))
    }
}
