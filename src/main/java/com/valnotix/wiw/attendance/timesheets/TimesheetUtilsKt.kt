/*
 * Formats time and date ranges for timesheet display, choosing how much of the month and year to
 * repeat by comparing the two ends. The long title form always shows the year, while the short
 * form never does.
 */
@file:JvmName("TimesheetUtilsKt")

package com.valnotix.wiw.attendance.timesheets

import com.valnotix.wiw.util.getFormattedTimeRange
import com.valnotix.wiw.util.isBetween
import com.valnotix.wiw.util.midnight
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Formatters are built once when the file loads and are reused by every call. "d" prints only the
 * day of the month and "yyyy" the four-digit year.
 */
private val sameYearDateFormatter = DateTimeFormat.forPattern(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY.formatString)
private val diffYearDateFormatter = DateTimeFormat.forPattern(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY_YEAR.formatString)
private val dayOnlyFormatter = DateTimeFormat.forPattern("d")
private val yearFormatter = DateTimeFormat.forPattern("yyyy")

/** Uses "~" instead of "-" as separator when the start's midnight falls within the range. */
fun getFormattedTimeRange(
  start: DateTime,
  end: DateTime,
  user: User,
  account: Account,
  is24HourFormat: Boolean
): String =
  getFormattedTimeRange(start, end, is24HourFormat, user, account)
    .run { if (start.midnight().isBetween(start, end)) this.replace("-", "~") else this }

fun formatDateRangeForTitle(startDate: DateTime, endDate: DateTime): String {
  val sameYear = startDate.year == endDate.year
  val sameMonth = startDate.monthOfYear == endDate.monthOfYear

  // When month and year match, the end is printed as a day only, followed by one trailing year.
  // When only the year matches, the end repeats month and day. When the years differ, both ends
  // carry their own year.
  return if (sameYear && sameMonth) {
    "${startDate.toString(sameYearDateFormatter)} - ${endDate.toString(
      dayOnlyFormatter
    )}, ${endDate.toString(yearFormatter)}"
  } else if (sameYear) {
    "${startDate.toString(sameYearDateFormatter)} - ${endDate.toString(
      sameYearDateFormatter
    )}, ${endDate.toString(yearFormatter)}"
  } else {
    "${startDate.toString(diffYearDateFormatter)} - ${endDate.toString(diffYearDateFormatter)}"
  }
}

fun formatDateRangeForTitleShort(startDate: DateTime, endDate: DateTime): String {
  // Only the month is compared, so ends in the same month of different years still print the end
  // as a day only.
  val sameMonth = startDate.monthOfYear == endDate.monthOfYear

  return if (sameMonth) {
    "${startDate.toString(sameYearDateFormatter)}-${endDate.toString(dayOnlyFormatter)}"
  } else {
    "${startDate.toString(sameYearDateFormatter)}-${endDate.toString(sameYearDateFormatter)}"
  }
}
