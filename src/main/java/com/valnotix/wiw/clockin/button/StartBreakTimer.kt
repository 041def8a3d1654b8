/*
 * Consumes a ticker channel and, on each tick, renders the minutes elapsed since the break start
 * through the presenter's view on its main context.
 */
package com.valnotix.wiw.clockin.button

import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * Update and render break time on every tick.
 */
internal class StartBreakTimer(private val tickerChannel: ReceiveChannel<Unit>,
                               private val breakStartTime: DateTime,
                               private val presenter: ClockinButtonPresenter) {

    suspend fun run() {
        for (tick in tickerChannel) {
            // Partial minutes are dropped, so a break begun 90 seconds ago renders 1.
            val minutesBetweenNowAndTheBreakStart = Minutes.minutesBetween(breakStartTime, DateTime.now()).minutes

            withContext(presenter.coroutineContextProvider.main) {
                // Nothing renders when the presenter has no view attached.
                presenter.view?.render(ClockinButtonViewState.UpdateBreakTimer(minutesBetweenNowAndTheBreakStart))
            }
        }
    }
}
