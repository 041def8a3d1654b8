/*
 * Ticks produced on the default dispatcher each compute the minutes to today's shift start and
 * push a render to the view on the main context.
 */
package com.valnotix.wiw.clockin

import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.LocalTime

// Ticks right away and then every five seconds, re-rendering the time left until the shift starts.
internal suspend fun ClockInBottomSheetPresenter.runNextShiftTimer(shiftStartTime: LocalTime) =
    flow {
        // Loops until the collecting coroutine is cancelled.
        while (true) {
            emit(Unit)
            delay(5000L)
        }
    }.flowOn(Dispatchers.Default).collect {
        val now = DateTime.now()
        val shiftStartTimeToday = shiftStartTime.toDateTimeToday()

        val minutesFromNow = (shiftStartTimeToday.millis - now.millis) / 60000.0
        // Ceiling rounds up, so 90 seconds left shows 2 minutes; after the start, -1.5 ceils to
        // -1, which abs reports as 1.
        val ceilMinutes = ceil(minutesFromNow).toInt()
        val inProcess = now.isAfter(shiftStartTimeToday)

        withContext(coroutineContextProvider.main) {
            view?.render(
                UpdateNextShiftTimerDataState(
                    minutes = abs(ceilMinutes),
                    shiftStarted = inProcess
                )
            )
        }
    }
