/*
 * Keeps the break-length display current: a tick fires at once, then every five seconds until the
 * calling coroutine is cancelled, and each tick renders the whole minutes elapsed since the break
 * began.
 */
package com.valnotix.wiw.clockin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Minutes

internal class BreakTimer(
    private val breakStartTime: DateTime,
    private val presenter: ClockInBottomSheetPresenter
) {
    suspend fun run() {
        val ticks = flow {
            emit(Unit)
            while (true) {
                delay(5000)
                emit(Unit)
            }
        }.flowOn(Dispatchers.Default)

        ticks.collect {
            // Truncates, so a break 90 seconds old shows 1.
            val breakLength = Minutes
                .minutesBetween(breakStartTime, DateTime.now())
                .minutes
            // The view call runs on the presenter's main context, whatever context run is called
            // from.
            withContext(presenter.coroutineContextProvider.main) {
                presenter.view?.render(UpdateBreakTimerDataState(breakLength))
            }

        }
    }
}
