/*
 * Keeps the calendar's reference and selected dates, shifting the reference by weeks or months and
 * announcing each change on both the injected processor and SharedEventFlow. Week moves announce
 * the week start that the settings derive from the new reference, while month moves and direct
 * sets announce the reference itself. futureWeek counts net week steps.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.settings.ScheduleSettings
import io.reactivex.processors.PublishProcessor
import org.joda.time.DateTime

@OpenForTesting
class CalendarRangeTracker(
    referenceDate: DateTime,
    lastSelectedDate: DateTime,
    private val publisher: PublishProcessor<Any?>,
    private val settings: ScheduleSettings,
    private val logForwardWeek: (start: DateTime, end: DateTime) -> Unit
) {

    var futureWeek = 0

    final var referenceDate = referenceDate
        private set

    var lastSelectedDate = lastSelectedDate
        set(date) {
            // Both events go out before the field is assigned, so a listener reading
            // lastSelectedDate during delivery may still see the previous date.
            publisher.onNext(DateSelectedEvent(date))
            SharedEventFlow.sendEvent(DateSelectedEvent(date))
            field = date
        }

    val startOfWeekDate: DateTime
        get() = settings.getStartOfWeek(referenceDate)

    val endOfWeekDate: DateTime
        get() = settings.getEndOfWeek(referenceDate)


    fun forwardOneWeek(): DateTime {
        futureWeek++

        if (futureWeek > 0) {
            logForwardWeek.invoke(startOfWeekDate, endOfWeekDate)
        }

        referenceDate = DateTime(referenceDate).plusDays(7)
        publisher.onNext(DateRangeChangedEvent(startOfWeekDate))
        SharedEventFlow.sendEvent(DateRangeChangedEvent(startOfWeekDate))
        return referenceDate
    }

    fun forwardOneMonth(): DateTime {
        // Jan 31 plus one month clamps to Feb 28 or 29, then snaps to Feb 1; futureWeek is left
        // unchanged.
        referenceDate = DateTime(referenceDate).plusMonths(1).withDayOfMonth(1)
        publisher.onNext(DateRangeChangedEvent(referenceDate))
        SharedEventFlow.sendEvent(DateRangeChangedEvent(referenceDate))
        return referenceDate
    }

    fun backwardOneWeek(): DateTime {
        futureWeek--
        referenceDate = DateTime(referenceDate).minusDays(7)
        publisher.onNext(DateRangeChangedEvent(startOfWeekDate))
        SharedEventFlow.sendEvent(DateRangeChangedEvent(startOfWeekDate))
        return referenceDate
    }

    fun backwardOneMonth(): DateTime {
        referenceDate = DateTime(referenceDate).minusMonths(1).withDayOfMonth(1)
        publisher.onNext(DateRangeChangedEvent(referenceDate))
        SharedEventFlow.sendEvent(DateRangeChangedEvent(referenceDate))
        return referenceDate
    }


    fun setReferenceDate(date: DateTime) {
        referenceDate = date
        publisher.onNext(DateRangeChangedEvent(referenceDate))
        SharedEventFlow.sendEvent(DateRangeChangedEvent(referenceDate))
    }
}
