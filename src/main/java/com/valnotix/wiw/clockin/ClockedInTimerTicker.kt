/*
 * Emits one tick at once, then one every five seconds, into the given collector until its
 * coroutine is cancelled.
 */
package com.valnotix.wiw.clockin

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ClockedInTimerTicker {
    suspend fun run(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
        while (true) {
            delay(5000)
            collector.emit(Unit)
        }
    }
}
