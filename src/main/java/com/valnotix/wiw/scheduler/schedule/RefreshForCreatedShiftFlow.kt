/*
 * Filters an untyped event stream down to created-shift refresh events, keeping their upstream
 * order.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.shift.read.RefreshForCreatedShiftEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshForCreatedShiftFlow(
    private val upstream: Flow<Any>
) : Flow<RefreshForCreatedShiftEvent> {

    override suspend fun collect(collector: FlowCollector<RefreshForCreatedShiftEvent>) {
        // Collecting this flow collects the upstream anew, and any value of another type is
        // discarded.
        upstream.collect { value ->
            if (value is RefreshForCreatedShiftEvent) {
                collector.emit(value)
            }
        }
    }
}
