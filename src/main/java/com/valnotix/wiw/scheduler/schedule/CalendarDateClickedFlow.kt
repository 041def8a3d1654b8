/*
 * Narrows an untyped event stream to calendar date taps, forwarding them in upstream order.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.calendar.calendar.OnCalendarDateClickedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalendarDateClickedFlow(
    private val upstream: Flow<Any>
) : Flow<OnCalendarDateClickedEvent> {

    override suspend fun collect(collector: FlowCollector<OnCalendarDateClickedEvent>) {
        // Each collection of this flow starts a new collection of the upstream, and any value of
        // another type is dropped.
        upstream.collect { value ->
            if (value is OnCalendarDateClickedEvent) {
                collector.emit(value)
            }
        }
    }
}
