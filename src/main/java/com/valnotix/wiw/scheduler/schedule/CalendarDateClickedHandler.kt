/*
 * Applies a tapped calendar date to the fragment's range tracker and calendar view on the main
 * dispatcher.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.calendar.calendar.CalendarView
import com.valnotix.wiw.calendar.calendar.OnCalendarDateClickedEvent
import kotlinx.coroutines.withContext
import org.joda.time.LocalTime

/**
 * Set the date selected from a calendar date tap.
 */
class CalendarDateClickedHandler(
    private val fragment: SchedulerFragment
) {
    suspend operator fun invoke(event: OnCalendarDateClickedEvent) {
        with(fragment) {
            withContext(contextProvider.main) {
                // Every tap records its date as the last selected one, at midnight of that day.
                calendarRangeTracker.lastSelectedDate = event.date.toDateTime(LocalTime.MIDNIGHT)
                // In month mode, the tap also moves the reference date of both the tracker and the
                // view to that day, then toggles the calendar host.
                if (binding.calendarHost.getCalendarMode() == CalendarView.CalendarMode.MONTH) {
                    calendarRangeTracker.setReferenceDate(event.date.toDateTime(LocalTime.MIDNIGHT))
                    binding.calendarHost.setReferenceDate(event.date)
                    binding.calendarHost.toggle()
                }
            }
        }
    }
}
