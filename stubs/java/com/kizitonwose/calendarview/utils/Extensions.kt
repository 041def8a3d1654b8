// Stand-in for the kizitonwose CalendarView library: only the members this app calls.
package com.kizitonwose.calendarview.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

val LocalDate.yearMonth: YearMonth get() = YearMonth.of(year, month)
