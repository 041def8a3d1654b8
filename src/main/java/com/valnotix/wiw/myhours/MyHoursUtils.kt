/*
 * Helpers for My Hours: query parameters for an hours request, a quarter-hour display string and
 * the Sunday that starts a week.
 */
package com.valnotix.wiw.myhours

import com.cynovio.core.util.TemporalUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

fun myHoursQueriesMap(
    start: DateTime,
    end: DateTime,
    users: String? = null,
    splitPayroll: Boolean = false,
    splitWeek: Boolean = false
): Map<String, Any> {
    return mutableMapOf(
        "start" to start.toString(TemporalUtils.ISO_8601_FORMATTER),
        "end" to end.toString(TemporalUtils.ISO_8601_FORMATTER),
        "splitPayroll" to splitPayroll,
        "splitWeek" to splitWeek
    )
        .let { map ->
            if (users != null) {
                // The users key is present only when users is non-null; toMap then returns a
                // separate read-only map.
                map.apply { set("users", users) }
            } else {
                map
            }
        }
        .let { map ->
            map.toMap()
        }
}

fun displayableHours(avgHours: Float): String {
    // Rounds to the nearest quarter hour
    val string = "${String.format("%.2f", Math.round(avgHours * 4) / 4.0f)}";

    // For example, 7.1 rounds to 7.0, formats as "7.00" and becomes "7"; 7.4 gives 29.6, which
    // rounds to 30 and formats as "7.50".
    return string.replace(".00", "");
}

/**
 * Given a time, finds the Sunday marking the start of the week,
 * based on the "standard" of Monday Sunday
 *
 */
fun getDefaultStartOfWeek(dateTime: DateTime): DateTime {
    // Joda numbers Monday 1 to Sunday 7. A Wednesday goes back to the previous Wednesday, and that
    // day's Monday-based week ends on the Sunday just before the input.
    return when (val day = dateTime.toLocalDate().dayOfWeek) {
        DateTimeConstants.SUNDAY -> dateTime.toLocalDate().toDateTimeAtStartOfDay()
        in 1..DateTimeConstants.SATURDAY -> (dateTime.toLocalDate().minusDays(7).withDayOfWeek(DateTimeConstants.SUNDAY).toDateTimeAtStartOfDay())
        else -> dateTime.toLocalDate().withDayOfWeek(DateTimeConstants.SUNDAY).toDateTimeAtStartOfDay()
    }
}
