// Stand-in for the kizitonwose CalendarView library: only the members this app calls.
package com.kizitonwose.calendarview.model

import org.threeten.bp.YearMonth

/** One page of the calendar: up to maxRowCount week rows of the month yearMonth. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
