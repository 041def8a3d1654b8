/*
 * A closed LocalDate range iterated every stepDays days; each iterator call starts a fresh
 * DateIterator, and step returns a new progression.
 */
package com.valnotix.wiw.calendar

import org.joda.time.LocalDate
import kotlin.ranges.ClosedRange

class CalendarProgression(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    val stepDays: Int = 1
) : Iterable<LocalDate>, ClosedRange<LocalDate> {
    override fun iterator(): Iterator<LocalDate> =
        DateIterator(start, endInclusive, stepDays)

    fun step(days: Int): CalendarProgression =
        CalendarProgression(start, endInclusive, days)
}
