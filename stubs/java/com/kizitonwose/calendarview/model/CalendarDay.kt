// Stand-in for the kizitonwose CalendarView library: only the members this app calls.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate

/** One day cell: its date and whether it belongs to the month shown or is an in/out date. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Which months start their first row with the previous month's days. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH }

/** END_OF_ROW: the last row is filled to seven days with the next month's days. */
enum class OutDateStyle { END_OF_ROW }

/** PAGED: a swipe moves exactly one month (or one page of maxRowCount rows). */
enum class ScrollMode { PAGED }
