/*
 * Top-level Joda-Time helpers that choose a display time zone, format times, dates and ranges,
 * build intervals, compare instants and convert values to ISO strings. Range formatters format
 * each end through a single-time formatter. Those resolve a zone from the user, then the account,
 * then the device default. They then print the time with a one-letter a/p marker and, only when
 * the zone differs from the device default, a zone suffix. Nothing is cached: the device default
 * zone and locale are read on every call, so a change to either shows up on the next call.
 */
package com.valnotix.wiw.util

import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.AccountSettings
import com.cynovio.core.model.settings.PayrollSettings
import com.cynovio.core.util.TemporalUtils
import com.cynovio.core.util.formatting.TemporalFormatter
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import timber.log.Timber

/**
 * 24 * 60F is 1440.0, which toInt turns into 1440 minutes.
 */
val MINUTES_IN_DAY = (24 * 60F).toInt()

/**
 * The locale is pinned to US, so month and day names come out in English whatever the device
 * language. The bare DateTimeFormat.forPattern calls further down use the default locale instead.
 */
fun getDateFormatter(format: String): DateTimeFormatter {
    return DateTimeFormat.forPattern(format).withLocale(Locale.US)
}

// region Formatting

fun DateTime.getFormattedTime(
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null
): String {
    // Only the wall-clock fields of this DateTime, in its own zone, are printed. The user or
    // account zone decides whether a zone suffix is added, not which hour is shown.
    return toLocalTime().getFormattedTime(is24HourFormat, currentUser, account)
}

fun DateTime.getShortMonthDayAndFormattedTime(
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null
): String {
    // The date comes from this DateTime's own zone through the US-locale short month/day pattern.
    // The time part follows the same rules as the LocalTime overload, so a zone suffix can end the
    // string.
    return "${formatDateToShortMonthDay()}, ${toLocalTime().getFormattedTime(is24HourFormat, currentUser, account)}"
}

fun LocalTime.getFormattedTime(
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null,
    shouldAppendTz: Boolean = true
): String {
    var timeZone: TimeZone? = TimeZone.getDefault()
    // Precedence: with both a user and an account, getAppropriateTimeZoneFor decides, preferring
    // the user's zone when it is set. With only one of them, that one's zone is taken as is.
    if (currentUser != null && account != null) timeZone = getAppropriateTimeZoneFor(currentUser, account)
    else if (currentUser != null) timeZone = currentUser.timeZone
    else if (account != null) timeZone = account.timeZone
    // A null zone from the user or the account falls back to the device zone.
    return getFormattedTime(is24HourFormat, timeZone ?: TimeZone.getDefault(), shouldAppendTz)
}

fun LocalTime.getFormattedTimeShortenedMinutes(
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null,
    shouldAppendTz: Boolean = true
): String {
    // This variant builds digits with LocalTime.toString patterns instead of TemporalFormatter.
    // Its suffix is the raw zone id rather than a short display name.
    val timeZoneToUse: TimeZone
    val appropriateTimeZone = TimeZone.getDefault()
    if (currentUser != null && account != null) timeZoneToUse = getAppropriateTimeZoneFor(currentUser, account)
    else if (currentUser != null) timeZoneToUse = currentUser.timeZone
    else if (account != null) timeZoneToUse = account.timeZone
    else timeZoneToUse = appropriateTimeZone
    val timeFormatType = if (is24HourFormat) TemporalFormatter.DateTimeFormatType.TIME_24_HOUR else TemporalFormatter.DateTimeFormatType.TIME_12_HOUR_NO_PERIOD
    // short period marker appended for 12 hour formats
    val period = when (timeFormatType) {
        TemporalFormatter.DateTimeFormatType.TIME_12_HOUR, TemporalFormatter.DateTimeFormatType.TIME_12_HOUR_NO_PERIOD -> {
            // Noon itself counts as "p". For example, 12:00 gives "12p" and 11:59 gives "11:59a".
            if (this.isAfter(LocalTime(12, 0, 0)) || this.isEqual(LocalTime(12, 0, 0))) "p" else "a"
        }
        else -> ""
    }
    //drop :00 from the end if needed
    val formattedString = "${if (is24HourFormat) if (this.minuteOfHour == 0) this.toString("H") else this.toString("H:mm")
    else if (this.minuteOfHour == 0) this.toString("h") else this.toString("h:mm")}$period"
    // The suffix is skipped when the chosen zone equals the device default. For example, 9:00
    // shown for a user in another zone becomes "9a (" + that zone's id + ")".
    return if (!shouldAppendTz || timeZoneToUse == appropriateTimeZone) {
        formattedString
    } else {
        formattedString + " (" + timeZoneToUse.id + ")"
    }
}

fun LocalTime.getFormattedTime(
    is24HourFormat: Boolean,
    currentUser: UserLiteViewModel? = null,
    account: Account? = null,
    shouldAppendTz: Boolean = true
): String {
    // This overload takes the lite user view model and resolves its zone through
    // getAppropriateTimeZoneForLite. The result must be non-null when it reaches the call below.
    var timeZone: TimeZone? = TimeZone.getDefault()
    if (currentUser != null && account != null) timeZone = getAppropriateTimeZoneForLite(currentUser, account)
    else if (currentUser != null) timeZone = currentUser.timeZone
    else if (account != null) timeZone = account.timeZone
    return getFormattedTime(is24HourFormat, timeZone!!, shouldAppendTz)
}

fun LocalTime.getFormattedTime(
    is24HourFormat: Boolean,
    appropriateTZ: TimeZone,
    shouldAppendTz: Boolean = true
): String {
    // In 12-hour mode the pattern carries no period, so the a/p marker added below is the only
    // am/pm indicator.
    val timeFormatType = if (is24HourFormat) TemporalFormatter.DateTimeFormatType.TIME_24_HOUR else TemporalFormatter.DateTimeFormatType.TIME_12_HOUR_NO_PERIOD
    // short period marker appended for 12 hour formats
    val period = when (timeFormatType) {
        TemporalFormatter.DateTimeFormatType.TIME_12_HOUR, TemporalFormatter.DateTimeFormatType.TIME_12_HOUR_NO_PERIOD -> {
            if (this.isAfter(LocalTime(12, 0, 0)) || this.isEqual(LocalTime(12, 0, 0))) "p" else "a"
        }
        else -> ""
    }
    // The time is placed on today's date in the device zone before printing, because the formatter
    // prints instants rather than bare times.
    var formattedString = DateTimeFormat.forPattern(timeFormatType.formatString).print(this.toDateTimeToday())

    //drop :00 from the end if needed
    val index = formattedString.indexOf(":00")
    // Everything from the first ":00" onwards is cut off. For example, "9:00" plus "a" gives "9a",
    // while "9:30" stays "9:30" and becomes "9:30a". In 24-hour mode "14:00" becomes "14".
    if (index != -1) formattedString = formattedString.subSequence(0, index).toString()
    formattedString += period
    // The short display name is chosen by whether daylight time is in force today at this wall
    // time in the given zone. The same hour can therefore show a daylight or a standard
    // abbreviation depending on the day the call is made.
    return if (TimeZone.getDefault() == appropriateTZ || !shouldAppendTz) {
        formattedString
    } else {
        formattedString +
                " (" +
                appropriateTZ.getDisplayName(appropriateTZ.inDaylightTime(this.toDateTimeToday().toDate()), TimeZone.SHORT) +
                ")"
    }
}

fun getFormattedTimeRange(
    start: DateTime,
    end: DateTime,
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null
): String {
    // The start is printed without a zone suffix and the end with one, so a suffix appears at most
    // once, e.g. "9a – 5p (EST)". This DateTime variant uses an en dash, while the LocalTime
    // variants below use a hyphen.
    return "${start.toLocalTime().getFormattedTime(is24HourFormat, currentUser, account, shouldAppendTz = false)}" +
            " – " +
            "${end.toLocalTime().getFormattedTime(is24HourFormat, currentUser, account)}"
}

fun getFormattedTimeRangeShortenedMinutes(
    start: LocalTime,
    end: LocalTime,
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null
): String {
    // Uses the zone-id variant, e.g. "9a - 5:30p" followed by the end's zone id when it differs
    // from the device zone.
    return "${start.getFormattedTimeShortenedMinutes(is24HourFormat, currentUser, account, shouldAppendTz = false)}" +
            " - " +
            "${end.getFormattedTimeShortenedMinutes(is24HourFormat, currentUser, account)}"
}

fun getFormattedTimeRange(
    start: DateTime,
    end: DateTime,
    is24HourFormat: Boolean,
    currentUser: UserLiteViewModel? = null,
    account: Account? = null
): String {
    // Same layout as the User overload, but the zone comes from the lite view model through
    // getAppropriateTimeZoneForLite.
    return "${start.toLocalTime().getFormattedTime(is24HourFormat, currentUser, account, shouldAppendTz = false)}" +
            " – " +
            "${end.toLocalTime().getFormattedTime(is24HourFormat, currentUser, account)}"
}

fun getFormattedTimeRange(
    start: LocalTime,
    end: LocalTime,
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null
): String {
    // LocalTime inputs carry no date or zone, so only the suffix on the end depends on the user or
    // account.
    return "${start.getFormattedTime(is24HourFormat, currentUser, account, shouldAppendTz = false)}" +
            " - " +
            "${end.getFormattedTime(is24HourFormat, currentUser, account)}"
}

/**
 * Months are compared with Joda month properties, and the abbreviation follows the default locale.
 * When they compare equal the month is printed once, as in "Mar 3-9, YYYY". Otherwise both months
 * appear, as in "Mar 30 - Apr 5, YYYY". The year is always taken from the end.
 */
fun getFormattedDateRange(startOfDateRange: DateTime, endOfDateRange: DateTime): String {
    //check if we can drop the last month
    return if (startOfDateRange.monthOfYear() == endOfDateRange.monthOfYear()) {
        String.format(
            "%s %s-%s, %s",
            DateTimeFormat.forPattern("MMM").print(startOfDateRange),
            startOfDateRange.dayOfMonth().get().toString(),
            endOfDateRange.dayOfMonth().get().toString(),
            endOfDateRange.year().get().toString()
        )
    } else {
        // Only the end's month is pulled out here; the start's month is printed inline in the
        // format call below.
        val endOfDateRangeMonth = DateTimeFormat.forPattern("MMM").print(endOfDateRange)
        String.format(
            "%s %s - %s %s, %s",
            DateTimeFormat.forPattern("MMM").print(startOfDateRange),
            startOfDateRange.dayOfMonth().get().toString(),
            endOfDateRangeMonth,
            endOfDateRange.dayOfMonth().get().toString(),
            endOfDateRange.year().get().toString()
        )
    }
}

/**
 * Same month test and layouts as getFormattedDateRange, without the trailing year, e.g. "Mar 30 -
 * Apr 5".
 */
fun getFormattedDateRangeNoYear(startOfDateRange: DateTime, endOfDateRange: DateTime): String {
    return if (startOfDateRange.monthOfYear() == endOfDateRange.monthOfYear()) {
        String.format(
            "%s %s-%s",
            DateTimeFormat.forPattern("MMM").print(startOfDateRange),
            startOfDateRange.dayOfMonth().get().toString(),
            endOfDateRange.dayOfMonth().get().toString()
        )
    } else {
        // The end's month abbreviation, printed after the hyphen.
        val endOfDateRangeMonth = DateTimeFormat.forPattern("MMM").print(endOfDateRange)
        String.format(
            "%s %s - %s %s",
            DateTimeFormat.forPattern("MMM").print(startOfDateRange),
            startOfDateRange.dayOfMonth().get().toString(),
            endOfDateRangeMonth,
            endOfDateRange.dayOfMonth().get().toString()
        )
    }
}

/**
 * Unlike getFormattedTimeRange, both instants are first moved into the chosen zone, so the printed
 * hours are that zone's wall-clock hours.
 */
fun getFormattedTimeRangeByZone(
    start: DateTime,
    end: DateTime,
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null
): String {
    // The start never gets a suffix and the end always may, so at most one zone label appears.
    val startTime = start.getFormattedTimeByZone(is24HourFormat, currentUser, account, shouldAppendTz = false)
    val endTime = end.getFormattedTimeByZone(is24HourFormat, currentUser, account, shouldAppendTz = true)
    // Compares the calendar dates in the zone used for display. "–" means
    // the same day and "~" means different days.
    return if (start.getDateTimeForAppropriateZone(currentUser, account).toLocalDate() ==
        end.getDateTimeForAppropriateZone(currentUser, account).toLocalDate()) {
        "$startTime – $endTime"
    } else {
        "$startTime ~ $endTime"
    }

}

/**
 * Only the user's zone or the device zone is used here, because account is forced to null in every
 * call below.
 */
fun getFormattedTimeRangeByZoneWithSecondDate(
    start: DateTime,
    end: DateTime,
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null
): String {
    // Converted only so that calendar dates can be compared; the formatting below converts the
    // original instants again.
    val startTime = start.getDateTimeForAppropriateZone(currentUser, account = null)
    val endTime = end.getDateTimeForAppropriateZone(currentUser, account = null)
    // For example, a shift from 22:00 to 02:00 in the user's zone crosses midnight. That sets this
    // flag, so the end gets its date in front.
    val shouldPrependDate = startTime.toLocalDate() != endTime.toLocalDate()

    // The start is printed without a date and without a zone suffix.
    val formattedStartTime = start.getFormattedTimeByZone(is24HourFormat, currentUser, account = null, shouldAppendTz = false)
    // Only the end carries the optional date prefix and the zone suffix.
    val formattedEndTime = end.getFormattedTimeByZone(is24HourFormat, currentUser, account = null, shouldAppendTz = true, shouldPrependDate = shouldPrependDate)
    return "$formattedStartTime – $formattedEndTime"

}

/**
 * The instant is converted into the chosen zone before printing. shouldRemoveTrailingZeros
 * defaults to false, so ":00" is kept unless the caller passes true, unlike the LocalTime
 * formatters, which always cut it.
 */
fun DateTime.getFormattedTimeByZone(
    is24HourFormat: Boolean,
    currentUser: User? = null,
    account: Account? = null,
    shouldAppendTz: Boolean,
    shouldPrependDate: Boolean = false,
    shouldRemoveTrailingZeros: Boolean? = false
): String {
    // Resolves user zone, then account zone, then device default.
    val timeZoneToUse = getAppropriateTimeZoneFor(currentUser, account)
    // Converting with withZone keeps the instant and changes only the wall-clock fields used for
    // printing.
    val withTimeZone = this.withZone(DateTimeZone.forTimeZone(timeZoneToUse))
    // Picks the 24-hour pattern or the 12-hour pattern without a period; the a/p marker is added
    // separately below.
    val timeFormatType = if (is24HourFormat) TemporalFormatter.DateTimeFormatType.TIME_24_HOUR else TemporalFormatter.DateTimeFormatType.TIME_12_HOUR_NO_PERIOD
    // short period marker appended for the 12 hour format
    val period = if (timeFormatType == TemporalFormatter.DateTimeFormatType.TIME_12_HOUR_NO_PERIOD) {
        val noon = LocalTime(12, 0, 0)
        // Noon is taken on the same date in the display zone, so an instant at 12:00 or later in
        // that zone gets "p".
        if (withTimeZone.isAfter(withTimeZone.withTime(noon)) || withTimeZone.isEqual(withTimeZone.withTime(noon))) "p" else "a"
    } else {
        ""
    }
    // Prints the zone-converted wall-clock time with the chosen pattern.
    var formattedString = DateTimeFormat.forPattern(timeFormatType.formatString).print(withTimeZone)
    //drop :00 from the end if needed
    if (shouldRemoveTrailingZeros == true) {
        val index = formattedString.indexOf(":00")
        // For example, "9:00" becomes "9" before the marker is appended.
        if (index != -1) formattedString = formattedString.subSequence(0, index).toString()
    }
    formattedString += period
    // The date prefix comes before the time and marker but after the ":00" trim.
    if (shouldPrependDate) formattedString = "${withTimeZone.formatDateToShortLengthNoComma()}, $formattedString"

    // The suffix is added only when the zone differs from the device default and the caller asked
    // for it.
    return if (TimeZone.getDefault() == timeZoneToUse || !shouldAppendTz) {
        formattedString
    } else {
        formattedString +
                " (" +
                timeZoneToUse.getDisplayName(timeZoneToUse.inDaylightTime(withTimeZone.toDate()), TimeZone.SHORT) +
                ")"
    }
}

/**
 * Returns a new map with the same keys. Values that are DateTime become ISO 8601 strings, and
 * every other value, including null, passes through unchanged.
 */
fun Map<String, Any?>.convertDateTimeValuesToIso8601Strings(): Map<String, Any?> {
    return mapValues {
        // The smart cast below is spelled out because it.value is read through the entry on each
        // access.
        if (it.value is DateTime) {
            (it.value as DateTime).toIso8601String()
        } else {
            it.value
        }
    }
}
// endregion

// region Time Zones
fun DateTime.getDateTimeForAppropriateZone(currentUser: User?, account: Account?): DateTime {
    // Returns the same instant expressed in the user's zone, the account's zone or the device
    // zone, in that order of preference.
    val timeZone = getAppropriateTimeZoneFor(currentUser, account)
    return this.withZone(DateTimeZone.forTimeZone(timeZone))
}

/**
 * The wall-clock fields are kept and reinterpreted as belonging to the user's zone, then the
 * result is expressed in UTC. For example, 09:00 read in a zone five hours behind UTC becomes
 * 14:00Z.
 */
fun DateTime.getDateTimeForUsersTimezoneInUTC(user: User?, account: Account? = null): DateTime {
    return this
        .withZoneRetainFields(
            DateTimeZone.forTimeZone(
                when {
                    // With no user, the account zone is used, then the device zone.
                    user == null -> account?.timeZone ?: TimeZone.getDefault()
                    // A user without a zone falls back the same way as a missing user.
                    user.timeZone == null -> account?.timeZone ?: TimeZone.getDefault()
                    else -> user.timeZone
                }
            )
        )
        .withZone(DateTimeZone.UTC)
}

/**
 * Unlike the lite variant, a user whose zone is null does not win here; the account zone or the
 * device zone is used instead.
 */
fun getAppropriateTimeZoneFor(user: User? = null, account: Account? = null): TimeZone {
    val appropriateTimeZone = TimeZone.getDefault()
    return when {
        user != null && user.timeZone != null -> user.timeZone
        account != null -> account.timeZone
        else -> appropriateTimeZone
    }
}

/**
 * Null settings or a null workDayStart both give 00:00.
 */
fun getAppropriateStartOfWorkDay(payrollSettings: PayrollSettings? = null): LocalTime {
    return payrollSettings?.workDayStart ?: LocalTime.MIDNIGHT
}

/**
 * Any non-null user decides the result, without checking its zone first; the account is consulted
 * only when there is no user.
 */
fun getAppropriateTimeZoneForLite(user: UserLiteViewModel? = null, account: Account? = null): TimeZone {
    val appropriateTimeZone = TimeZone.getDefault()
    return when {
        user != null -> user.timeZone
        account != null -> account.timeZone
        else -> appropriateTimeZone
    }
}
// endregion

// region Data Parse

fun LocalDate.toDateTimeWith(localTime: LocalTime): DateTime {
    // Combines the date and time in the device default zone.
    return try {
        this.toDateTime(localTime)
    } catch (e: Exception) {
        // Any exception is logged at debug level and the start of that same day is returned
        // instead.
        Timber.d(e, "exception converting LocalDate to DateTime")
        this.toDateTimeAtStartOfDay()
    }
}

fun DateTime.toDateTimeWith(localTime: LocalTime): DateTime {
    // Keeps the date and zone of this DateTime and replaces only the time fields.
    return try {
        this.withTime(localTime)
    } catch (e: Exception) {
        Timber.d(e, "exception setting time on DateTime")
        // On failure, the start of this DateTime's day in its own zone is returned.
        this.withTimeAtStartOfDay()
    }
}

/**
 * handles null start or end dates
 */
fun intervalFor(start: DateTime?, end: DateTime?): Interval? {
    // Joda's Interval rejects an end before its start, so callers must pass ordered values.
    return when {
        start == null || end == null -> null
        else -> Interval(start, end)
    }
}

/**
 * handles null start or end as with [intervalFor], spanning from the start of the first day to the end of the last day
 */
fun intervalForStartEndDay(start: DateTime?, end: DateTime?): Interval? {
    // The end is set to 23:59:59 with its milliseconds left as they were, not the first instant of
    // the next day.
    return intervalFor(start?.withTimeAtStartOfDay(), end?.withTimeAtEndOfDay())
}

fun LocalTime.withTimeAtEndOfDay(): LocalTime {
    // Milliseconds are left untouched.
    return this.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
}

fun DateTime.withTimeAtEndOfDay(): DateTime {
    // Same date and zone; only hours, minutes and seconds change, and the milliseconds stay as
    // they were.
    return this.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
}

fun DateTime.midnight(): DateTime {
    // This gives the midnight that ends this day, on the next date; the milliseconds are not
    // reset.
    return this.plusDays(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
}

fun LocalTime.midnight(): LocalTime {
    // Unlike the DateTime version, this stays on 00:00:00.000; a LocalTime has no day to move to.
    return this.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
}

fun LocalDate.toWorkDayStart(accountSettings: AccountSettings?): DateTime {
    // With settings present, the payroll work-day start is applied through toDateTimeWith, which
    // falls back to start of day on failure.
    return if (accountSettings != null) {
        this.toDateTimeWith(accountSettings.payroll.workDayStart)
    } else {
        // Without settings, the day begins at the start of the day in the device zone.
        this.toDateTimeAtStartOfDay()
    }
}
//endregion

// region Temporal Values

// region Local Date
/**
 * Gets the the short string for a day, ie: Mon
 */
fun LocalDate.getDayStringShort(): String {
    // The "E" pattern uses the default locale, not the US locale pinned by getDateFormatter.
    return DateTimeFormat.forPattern("E").print(this)
}
// endregion

// region Date comparisons
/**
 * Note that this does not compare the timezones of the two dates, only their local dates.
 */
fun DateTime.isSameDayAs(other: DateTime): Boolean {
    // Each side is read in its own zone, so two equal instants can still land on different dates.
    return this.toLocalDate().isSameDayAs(other.toLocalDate())
}

fun LocalDate.isSameDayAs(other: LocalDate): Boolean {
    // LocalDate equality compares year, month and day.
    return this == other
}

fun DateTime.isToday(): Boolean {
    // DateTime.now() is in the device zone, while this DateTime's date is read in its own zone.
    return this.isSameDayAs(DateTime.now())
}

fun DateTime.isSameTimeAs(other: DateTime, ignoreSeconds: Boolean = false): Boolean {
    // Each side's wall-clock time is taken in its own zone, and milliseconds are never compared.
    return this.toLocalTime().isSameTimeAs(other.toLocalTime(), ignoreSeconds)
}

fun LocalTime.isSameTimeAs(other: LocalTime, ignoreSeconds: Boolean = false): Boolean {
    // With ignoreSeconds, 10:15:59 and 10:15:00 match; without it, they do not.
    return this.hourOfDay == other.hourOfDay && this.minuteOfHour == other.minuteOfHour && (ignoreSeconds || this.secondOfMinute == other.secondOfMinute)
}

fun DateTime.isBetween(start: DateTime, end: DateTime): Boolean {
    // Both bounds are exclusive, so a value equal to start or end is not between them.
    return this.isAfter(start) && this.isBefore(end)
}

fun LocalDateTime.isBetween(start: LocalDateTime, end: LocalDateTime): Boolean {
    // Both sides are converted through the device default zone before comparing, with both bounds
    // still exclusive.
    return this.toDateTime().isBetween(start.toDateTime(), end.toDateTime())
}

fun LocalDate.isBetween(start: LocalDate, end: LocalDate): Boolean {
    // Exclusive at both ends, so the start and end dates themselves return false.
    return this.isAfter(start) && this.isBefore(end)
}

fun DateTime.isBetweenInclusive(start: DateTime, end: DateTime): Boolean {
    // Any time on the start's or the end's calendar date counts, even one earlier than start on
    // that day.
    return this.isSameDayAs(start) || this.isSameDayAs(end) || this.isBetween(start, end)
}

/**
 * Whether this time, ignoring milliseconds, lies before the given start or after the given end.
 * Null bounds are not checked; a null receiver is never outside.
 */
fun DateTime?.isOutsideTimeRange(mainStartTime: DateTime?, mainEndTime: DateTime?): Boolean {
    if (this == null) return false
    // Truncating milliseconds means 10:00:00.900 is not after an end of 10:00:00.100, since both
    // become 10:00:00.000.
    val isBeforeStart = mainStartTime?.let { this.withMillisOfSecond(0).isBefore(it.withMillisOfSecond(0)) } ?: false
    val isAfterEnd = mainEndTime?.let { this.withMillisOfSecond(0).isAfter(it.withMillisOfSecond(0)) } ?: false
    return isBeforeStart || isAfterEnd
}
// endregion

// region Date Types Conversions
fun DateTime.toIso8601String(): String {
    // Uses the shared formatter from the core TemporalUtils, keeping this DateTime's zone.
    return TemporalUtils.ISO_8601_FORMATTER.print(this)
}

fun DateTime.toIso8601PlusNanosString(): String {
    // Same as toIso8601String, but through the nanosecond-precision shared formatter.
    return TemporalUtils.ISO_8601_NANOS_FORMATTER.print(this)
}

fun DateTime.formatDateToShortLength(): String {
    // Formats the local date in this DateTime's own zone.
    return this.toLocalDate().formatDateToShortLength()
}

fun LocalDate.formatDateToShortLength(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH.formatString).print(this)
}

fun DateTime.formatDateToShortLengthNoComma(): String {
    // The SHORT_LENGTH_NO_COMMA pattern is the one getFormattedTimeByZone prepends when a range
    // crosses into another day.
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_NO_COMMA.formatString).print(this)
}

fun DateTime.formatShortMonthDayYear(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY_YEAR.formatString).print(this)
}

fun DateTime.formatShortMonthDay(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY.formatString).print(this)
}

fun LocalDate.formatDateToShortMonthDay(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY.formatString).print(this)
}

fun DateTime.formatDateToShortMonthDay(): String {
    return this.toLocalDate().formatDateToShortMonthDay()
}

fun LocalDate.formatDateToMediumLength(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.MEDIUM_LENGTH.formatString).print(this)
}

fun LocalDate.formatDateToFullLength(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE.formatString).print(this)
}

fun DateTime.formatDateToMediumLength(): String {
    return this.toLocalDate().formatDateToMediumLength()
}

fun DateTime.formatDateToShortLengthYear(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR.formatString).print(this)
}

fun DateTime.formatDateToShortLengthYearNoComma(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR_NO_DAY_COMMA.formatString).print(this)
}

fun DateTime.formatDateToShortLengthNoDayNameNoCommas(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR_NO_DAY_NAME_NO_COMMAS.formatString).print(this)
}

fun LocalDate.formatDateToShortLengthYearNoComma(): String {
    return getDateFormatter(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR_NO_DAY_COMMA.formatString).print(this)
}

// endregion

// region order sensitive comparison

val LocalTime.isAm: Boolean get() = get(DateTimeFieldType.halfdayOfDay()) == 0
/**
 * halfdayOfDay is 0 from 00:00 to 11:59:59.999 and 1 from 12:00 onwards, so noon counts as pm,
 * matching the "p" marker used by the formatters.
 */
val LocalTime.isPm: Boolean get() = get(DateTimeFieldType.halfdayOfDay()) == 1
// endregion

// region WIW core to joda converters
fun DateTime.toDayOfWeek(): DayOfWeek {
    // Passes Joda's ISO number for the day, Monday 1 through Sunday 7, to DayOfWeek.fromValue.
    return DayOfWeek.fromValue(this.dayOfWeek)
}
// endregion
// endregion
