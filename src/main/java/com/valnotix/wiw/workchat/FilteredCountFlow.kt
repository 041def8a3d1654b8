/*
 * Wraps an upstream number flow so that each collection passes on only values whose toInt() is
 * greater than zero.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredCountFlow<T: Number, FlowT: Flow<T>>(private val upstream: FlowT) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FilteredCountCollector(collector))
    }
}
