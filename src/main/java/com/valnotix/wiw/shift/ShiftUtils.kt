package com.valnotix.wiw.shift

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.cynovio.core.model.Account
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Provides utility functions for shift hour calculations.
 *
 * This class handles timezone-aware calculations for week hours and work day breaks.
 */
@OpenForTesting
open class ShiftUtils {
    /**
     * Measured in hours, compared against each day's share of a crossing shift.
     */
    private val BREAK_APPLICATION_THRESHOLD_HOURS = 4.0

    /**
     * Computes hourly changes for each week based on the given [shiftViewModel]
     *
     * @param shiftViewModel A [ShiftViewModel] to calculate from
     * @param account The current account
     * @return A map in the form of [week interval -> hours] to indicate changes for each week
     */
    fun getWeekHourChanges(shiftViewModel: ShiftViewModel, account: Account): Map<Interval, Double> {
        val dayHourChanges = getDayHourChanges(shiftViewModel, account)
        return getWeekHourChanges(dayHourChanges, account)
    }

    /**
     * Computes hourly changes for each week based on the given [dayHourChanges]
     *
     * @param dayHourChanges A map of LocalDate and hour changes
     * @param account The current account
     * @return A map in the form of [week interval -> hours] to indicate changes for each week
     */
    fun getWeekHourChanges(dayHourChanges: Map<LocalDate, Double>, account: Account): Map<Interval, Double> {
        val result = mutableMapOf<Interval, Double>()
        for ((day, hours) in dayHourChanges) {
            val workDayBreakTime = account.settings?.payroll?.workDayStart ?: LocalTime.MIDNIGHT
            val dayTimeZone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(null, account))

            val startOfDayDateTime = day.toDateTimeAtStartOfDay(dayTimeZone)
            val dayStartDateTime = createWorkDayBreak(startOfDayDateTime, workDayBreakTime)

            val hourChange = hours

            // Find start and end of the corresponding week
            val dayOfWeek = account.settings?.schedule?.getStartOfWeek(dayStartDateTime)
            val weekStartDateTime = dayOfWeek?.let { createWorkDayBreak(it, workDayBreakTime) }
            // The week ends one second before the next week starts, so each day maps into exactly
            // one interval.
            val weekEndDateTime = weekStartDateTime?.plusDays(7)?.minusSeconds(1)

            // Without a schedule start of week the day is dropped, so the result can be empty.
            if (weekStartDateTime != null && weekEndDateTime != null) {
                val weekInterval = Interval(weekStartDateTime, weekEndDateTime)

                // Accumulate change in existing map
                result[weekInterval] = (result[weekInterval] ?: 0.0) + hourChange
            }
        }

        return result
    }

    /**
     * Calculates changes for each shift day based on break rules and shift can be over work day boundaries
     *
     * @param shiftViewModel A [ShiftViewModel] to calculate from
     * @param account The current account
     * @return A map in the form of [LocalDate -> hours] to indicate changes for each day the shift is involved in
     */
    fun getDayHourChanges(shiftViewModel: ShiftViewModel, account: Account): Map<LocalDate, Double> {
        val start = shiftViewModel.getStartDateTimeByAccountTZ(account)
        val end = shiftViewModel.getEndDateTimeByAccountTZ(account)
        val accountBreakTime = account.settings?.payroll?.workDayStart ?: LocalTime.MIDNIGHT

        /*
         * 1. The work day break used to split the shift is:
         * 1.1) the next day's break if the shift ends on another day and starts at or after the break time
         * 1.2) otherwise the break of the start day
         */
        val accountBreakTimeDateTime = when {
            start != null && end != null -> {
                when {
                    // 1.1)
                    (end.toLocalDate() != start.toLocalDate()) && !start.toLocalTime().isBefore(accountBreakTime) -> createWorkDayBreak(start.plusDays(1).withTimeAtStartOfDay(), accountBreakTime)
                    // 1.2)
                    else -> createWorkDayBreak(start.withTimeAtStartOfDay(), accountBreakTime)
                }
            }
            else -> null
        }

        // Work day break falls in between shift start and end
        val overBreakTime = isOverWorkDayStart(start, end, accountBreakTimeDateTime)

        // 2. Calculate day based on whether shift overlaps with break time
        when {
            start != null && end != null && accountBreakTimeDateTime != null -> {
                val dayOneInterval = Interval(accountBreakTimeDateTime.minusDays(1), accountBreakTimeDateTime)
                val dayTwoInterval = Interval(start, end)

                // When the shift crosses the work day break
                if (overBreakTime) {
                    val breakTime = shiftViewModel.breakTime
                    val dayOneDuration = Duration(start, accountBreakTimeDateTime)
                    val dayTwoDuration = Duration(accountBreakTimeDateTime, end)

                    // Distribute break time between the two days
                    val (dayOneHour, dayTwoHour) = applyBreakToShiftDays(
                        dayOneDuration.toHours(), 
                        dayTwoDuration.toHours(), 
                        breakTime.toDouble()
                    )

                    // Assign each hour change to the corresponding day after adjustments
                    return if (start.toLocalDate() == end.toLocalDate()) {
                        // The shift starts and ends on one date but crosses the break, so the
                        // hours before the break belong to the previous work day.
                        mapOf(
                            start.toLocalDate().minusDays(1) to dayOneHour,
                            end.toLocalDate() to dayTwoHour
                        )
                    } else if (dayOneInterval.overlaps(dayTwoInterval)) {
                        mapOf(
                            accountBreakTimeDateTime.minusDays(1).toLocalDate() to dayOneHour,
                            accountBreakTimeDateTime.toLocalDate() to dayTwoHour
                        )
                    } else {
                        mapOf(
                            start.toLocalDate() to dayOneHour,
                            end.toLocalDate() to dayTwoHour
                        )
                    }
                }
                // When the shift does not cross the work day break
                else {
                    // Uses the shift's own hour count, not the computed durations.
                    val totalHour = shiftViewModel.getNumHoursForShift() - shiftViewModel.breakTime

                    // A shift inside the 24 hours before the break belongs to the previous date:
                    // with a 06:00 break, 01:00–05:00 is keyed to yesterday.
                    if (dayOneInterval.contains(dayTwoInterval)) {
                        return mapOf(accountBreakTimeDateTime.minusDays(1).toLocalDate() to totalHour)
                    } else {
                        return mapOf(start.toLocalDate() to totalHour)
                    }
                }
            }
            else -> {
                // Missing times yield a zero change on the shift's date, not an empty map.
                return mapOf(shiftViewModel.date to 0.0)
            }
        }
    }

    /**
     * Creates a work day break on the date of [baseDateTime] at [workDayStart];
     * if that time does not exist in the zone, one hour later is used
     */
    private fun createWorkDayBreak(baseDateTime: DateTime, workDayStart: LocalTime): DateTime {
        val date = baseDateTime.toLocalDate()
        val timeZone = baseDateTime.zone

        return try {
            date.toDateTime(workDayStart, timeZone)
        } catch (e: IllegalArgumentException) {
            // Joda throws when the wall time falls in a daylight-saving gap, so the next hour is
            // tried.
            date.toDateTime(workDayStart.plusHours(1), timeZone)
        }
    }

    /**
     * Distributes break time between two shift days
     * Options: subtract all from dominant day OR split with spillover
     */
    private fun applyBreakToShiftDays(
        day1Hours: Double,
        day2Hours: Double,
        breakTimeInHours: Double
    ): Pair<Double, Double> {
        return when {
            // Long shifts: Subtract all break from dominant day
            day1Hours >= BREAK_APPLICATION_THRESHOLD_HOURS -> day1Hours - breakTimeInHours to day2Hours
            day2Hours >= BREAK_APPLICATION_THRESHOLD_HOURS -> day1Hours to day2Hours - breakTimeInHours

            // Short shifts: Split the break with fallback
            else -> applyBreakWithSpillover(day1Hours, day2Hours, breakTimeInHours)
        }
    }

    /**
     * Handles break distribution when both shift days are short
     */
    private fun applyBreakWithSpillover(
        day1Hours: Double,
        day2Hours: Double,
        breakTimeInHours: Double
    ): Pair<Double, Double> {
        return if (day1Hours >= day2Hours) {
            // Example: day one 1.5h, day two 1.0h, break 2.0h. Day one absorbs 1.5h, the rest
            // leaves day two 0.5h, giving (0.0, 0.5); neither day goes below zero.
            val dayOneBreak = minOf(breakTimeInHours, day1Hours)
            val dayTwoBreak = maxOf(0.0, day2Hours - (breakTimeInHours - dayOneBreak))
            (day1Hours - dayOneBreak) to dayTwoBreak
        } else {
            val dayTwoBreak = minOf(breakTimeInHours, day2Hours)
            val dayOneBreak = maxOf(0.0, day1Hours - (breakTimeInHours - dayTwoBreak))
            dayOneBreak to (day2Hours - dayTwoBreak)
        }
    }

    /**
     * Determines if the interval from [shiftStart] to [shiftEnd] contains the supplied [workDayBreak]
     */
    fun isOverWorkDayStart(shiftStart: DateTime?, shiftEnd: DateTime?, workDayBreak: DateTime?): Boolean {
        return when {
            // The start is moved one minute later, so a break at the shift start does not count as
            // crossed; contains() excludes the interval end, so a break at the shift end does not
            // count either.
            shiftStart != null && shiftEnd != null && workDayBreak != null && !shiftStart.plusMinutes(1).isAfter(shiftEnd) -> Interval(shiftStart.plusMinutes(1), shiftEnd).contains(workDayBreak)
            else -> false
        }
    }

    /**
     * Converts a Duration to hours (fractional)
     */
    private fun Duration.toHours(): Double {
        // Seconds are dropped and minutes beyond whole hours become a fraction: 150 minutes gives
        // 2 + 30/60 = 2.5 hours.
        return standardHours + standardMinutes % 60 / 60.0
    }
}
