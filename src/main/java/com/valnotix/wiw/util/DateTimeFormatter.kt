/*
 * Turns Joda date and time values into display strings, with each public overload splitting a
 * DateTime into LocalDate and LocalTime parts and passing them to a matching private Internal
 * method. Time text uses a 12- or 24-hour pattern that is chosen once at construction, with the
 * AM/PM markers shortened. A zone code is added only when the configured zone differs from the
 * device zone captured when the instance was built.
 */
package com.valnotix.wiw.util

import com.cynovio.core.util.formatting.TemporalFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Datetime Formatter for user timezone
 */
class DateTimeFormatter(is24HourFormat: Boolean = false, private val timeZone: DateTimeZone = DateTimeZone.getDefault()) {

    /**
     * Only the pattern chosen here is kept, not the flag, so switching between 12- and 24-hour
     * output needs a new instance.
     */
    private val timeFormat: org.joda.time.format.DateTimeFormatter =
        if (is24HourFormat) DateTimeFormat.forPattern(
            TemporalFormatter.DateTimeFormatType.TIME_24_HOUR.formatString) else DateTimeFormat.forPattern(
            TemporalFormatter.DateTimeFormatType.TIME_12_HOUR.formatString)

    /**
     * Captured once, so a later change to the device default is not seen. With the default
     * argument, timeZone equals this value and no suffix is ever added.
     */
    private val deviceTZ = DateTimeZone.getDefault()

    fun formatTime(time: DateTime): String {
        // toLocalTime reads the clock time in the DateTime's own zone, not in the timeZone field.
        val localTime = time.toLocalTime()
        return formatTimeInternal(localTime)
    }

    fun formatTime(time: LocalTime): String {
        return formatTimeInternal(time)
    }

    /**
     * Both ends are formatted without a zone, and one suffix is then added to the whole range, so
     * the code appears once rather than twice.
     */
    fun formatTimeRange(time1: DateTime, time2: DateTime): String {
        val localTime1 = time1.toLocalTime()
        val localTime2 = time2.toLocalTime()

        return formatTimeRangeInternal(localTime1, localTime2)
    }

    fun formatTimeRange(time1: LocalTime, time2: LocalTime): String {
        return formatTimeRangeInternal(time1, time2)
    }

    fun formatDate(date: DateTime): String {
        val localDate = date.toLocalDate()

        return formatDateInternal(localDate)
    }

    fun formatDate(date: LocalDate): String {
        return formatDateInternal(date)
    }

    fun formatDateRange(date1: DateTime, date2: DateTime): String {
        val localDate1 = date1.toLocalDate()
        val localDate2 = date2.toLocalDate()

        return formatDateRangeInternal(localDate1, localDate2)
    }

    fun formatDateRange(date1: LocalDate, date2: LocalDate) : String {
        return formatDateRangeInternal(date1, date2)
    }

    fun formatDateAndTime(date: DateTime): String {
        val localDate = date.toLocalDate()
        val localTime = date.toLocalTime()

        return formatDateAndTimeInternal(localDate, localTime)
    }

    fun formatDateAndTime(date: LocalDate, time: LocalTime): String {
        return formatDateAndTimeInternal(date, time)
    }

    /**
     * Each end keeps its own date and time part, each read in that DateTime's own zone.
     */
    fun formatDateAndTimeRange(date1: DateTime, date2: DateTime): String {
        val localDate1 = date1.toLocalDate()
        val localTime1 = date1.toLocalTime()

        val localDate2 = date2.toLocalDate()
        val localTime2 = date2.toLocalTime()

        return formatDateAndTimeRangeInternal(localDate1, localTime1, localDate2, localTime2)
    }

    fun formatDateAndTimeRange(date1: LocalDate, time1: LocalTime, date2: LocalDate, time2: LocalTime): String {
        return formatDateAndTimeRangeInternal(date1, time1, date2, time2)
    }

    private fun formatTimeInternal(time: LocalTime): String {
        val timeStr = formatTimeNoZoneInternal(time)

        return maybeAppendShortTimezoneCode(timeStr)
    }

    /**
     * The replace is case-sensitive and applies anywhere in the text, so lowercase "am" stays
     * unchanged.
     */
    private fun formatTimeNoZoneInternal(time: LocalTime): String {
        var timeStr = timeFormat.print(time)

        // Shortens the AM/PM markers to a single letter
        timeStr = timeStr.replace("AM", "a").replace("PM", "p")

        return timeStr
    }

    private fun formatTimeRangeInternal(time1: LocalTime, time2: LocalTime): String {
        val timeStr = "${formatTimeNoZoneInternal(time1)} - ${formatTimeNoZoneInternal(time2)}"

        return maybeAppendShortTimezoneCode(timeStr)
    }

    private fun formatDateInternal(date: LocalDate): String {

        return ""
    }

    private fun formatDateRangeInternal(date1: LocalDate, date2: LocalDate): String {

        return ""
    }

    private fun formatDateAndTimeInternal(date: LocalDate, time: LocalTime): String {

        return ""
    }

    private fun formatDateAndTimeRangeInternal(date1: LocalDate, time1: LocalTime, date2: LocalDate, time2: LocalTime): String {

        return ""
    }

    private fun maybeAppendShortTimezoneCode(formattedString: String): String {
        // DateTimeZone equality compares zone IDs. A matching zone returns the text unchanged,
        // while any other zone appends a space and the code in parentheses.
        return if (deviceTZ == timeZone) formattedString else "$formattedString (${timeZone.getShortTimeZoneCode()})"
    }

    private fun DateTimeZone.getShortTimeZoneCode(): String {

        return ""
    }
}
