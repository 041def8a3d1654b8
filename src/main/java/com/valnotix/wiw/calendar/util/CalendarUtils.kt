/*
 * Builds the date lists a calendar shows for a month grid or one week, using Joda ISO day numbers
 * (Monday 1 to Sunday 7), and steps a reference date by a week or a month.
 */
package com.valnotix.wiw.calendar.util

import android.util.Log

import com.valnotix.wiw.calendar.CalendarProgression

import org.joda.time.LocalDate

fun getCalendarArrayForMonth(
    startDayOfWeek: Int,
    reference: LocalDate
): List<LocalDate> {
    val calendarArray = mutableListOf<LocalDate>()
    val firstReferenceDay = reference.withDayOfMonth(1)
    // withDayOfWeek stays inside the Monday-based week, so a start day later than the 1st's would
    // land after it, and going back a week fixes that. For example, start 7 with the 1st on a
    // Wednesday gives the Sunday before.
    val firstCalendarDay =
        if (startDayOfWeek <= firstReferenceDay.dayOfWeek) {
            firstReferenceDay.withDayOfWeek(startDayOfWeek)
        } else {
            firstReferenceDay.withDayOfWeek(startDayOfWeek).minusWeeks(1)
        }
    val lastCalendarDay = firstCalendarDay.plusDays(41)
    for (day in CalendarProgression(firstCalendarDay, lastCalendarDay)) {
        Log.d("DATE","$reference")
        // Ends at the first start-of-week day in the next month, dropping trailing weeks of the
        // 42-day span that hold no day of this month.
        if (day.monthOfYear == reference.plusMonths(1).monthOfYear && day.dayOfWeek().get() == startDayOfWeek) break
        calendarArray += day
    }
    return calendarArray.toList()
}

fun getCalendarArrayForWeek(startDayOfWeek: Int, reference: LocalDate): List<LocalDate> {
    val calendarArray = mutableListOf<LocalDate>()
    val firstCalendarDay =
        if (startDayOfWeek > reference.dayOfWeek().get()) {
            reference.minusWeeks(1).withDayOfWeek(startDayOfWeek)
        } else {
            reference.withDayOfWeek(startDayOfWeek)
        }
    val lastCalendarDay = firstCalendarDay.plusDays(6)
    for (day in CalendarProgression(firstCalendarDay, lastCalendarDay)) {
        calendarArray += day
    }

    return calendarArray
}

fun getReferenceOneWeekForward(reference: LocalDate): LocalDate = reference.plusDays(7)
fun getReferenceOneWeekBackwards(reference: LocalDate): LocalDate = reference.minusDays(7)
fun getReferenceOneMonthForward(reference: LocalDate): LocalDate = reference.plusMonths(1).withDayOfMonth(1)
fun getReferenceOneMonthBackwards(reference: LocalDate): LocalDate = reference.minusMonths(1).withDayOfMonth(1)
