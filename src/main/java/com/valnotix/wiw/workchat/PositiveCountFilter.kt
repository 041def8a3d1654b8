/*
 * Forwards only values whose toInt() is above zero, so 0.9 is dropped; a non-Number value throws
 * ClassCastException.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.FlowCollector

internal class PositiveCountFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as Number).toInt() > 0) {
            downstream.emit(value)
        }
    }
}
