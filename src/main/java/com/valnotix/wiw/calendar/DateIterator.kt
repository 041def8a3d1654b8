/*
 * Yields dates from startDate through endDateInclusive, adding stepDays each time; with a zero or
 * negative step, an in-range start never ends.
 */
package com.valnotix.wiw.calendar

import org.joda.time.LocalDate

class DateIterator(
    val startDate: LocalDate,
    val endDateInclusive: LocalDate,
    val stepDays: Int
) : Iterator<LocalDate> {
    private var currentDate = startDate

    override fun hasNext() = currentDate <= endDateInclusive

    override fun next(): LocalDate {
        val next = currentDate
        currentDate = currentDate.plusDays(stepDays)
        return next
    }
}
