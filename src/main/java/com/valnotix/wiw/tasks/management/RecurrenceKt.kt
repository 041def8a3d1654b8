/*
 * Converts Recurrence values to and from RRULE-style strings, and maps intervals and weekdays to
 * the codes other layers use. toRRuleString builds the rule piece by piece: weekly rules get a
 * BYDAY list, and one-time rules (date set, repeats false) get BYDAY for that date, DTSTART, and
 * FREQ=DAILY;COUNT=1. toRecurrence splits on ':', ';' and '=' and reads FREQ, BYDAY, DTSTART and
 * COUNT back. A COUNT anywhere in the string also makes the parsed DTSTART the one-time date.
 */
package com.valnotix.wiw.tasks.management

import com.valnotix.wiw.util.toDayOfWeek
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.model.availability.AvailabilityEventFrequency
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

const val RRULE_PREFIX = "RRULE:"
const val BY_DAY_PREFIX = "BYDAY"
const val DTSTART_PREFIX = "DTSTART"
const val FREQ_PREFIX = "FREQ"
const val DAILY_FREQ = "FREQ=DAILY"
const val WEEKLY_FREQ = "FREQ=WEEKLY"
const val COUNT = "COUNT=1;"

/**
 * Both defaults are evaluated once, when this file's top-level values are first initialized, so
 * their dtstart is that moment rather than the time of each use.
 */
val dailyRepeating = Recurrence(Interval.Day, dtstart = DateTime.now())
val weeklyRepeating = Recurrence(Interval.Week, daysOfWeek = listOf(DateTime.now().toDayOfWeek()), dtstart = DateTime.now())

/**
 * Maps day values 0 through 6 to two-letter codes, starting at SU; any other value yields SU.
 */
fun DayOfWeek.toShortDay() = when (this.value) {
    0 -> "SU"
    1 -> "MO"
    2 -> "TU"
    3 -> "WE"
    4 -> "TH"
    5 -> "FR"
    6 -> "SA"
    else -> "SU"
}

fun Interval.toValue() = when (this) {
    Interval.Day -> 0
    Interval.Week -> 1
}

fun Interval.toAvailabilityEventFrequency() = when (this) {
    is Interval.Day -> AvailabilityEventFrequency.DAILY
    is Interval.Week -> AvailabilityEventFrequency.WEEKLY
    else -> AvailabilityEventFrequency.DAILY
}

fun Recurrence.toRRuleString(): String {
    val rrule = StringBuilder()
    // Converts the instant to UTC and appends a literal Z, giving yyyyMMddTHHmmssZ text.
    val dtstartFormatter = DateTimeFormat.forPattern("YYYYMMdd\'T\'HHmmss\'Z\'").withZoneUTC()

    rrule.append(RRULE_PREFIX)

    // Don't need BYDAY if it's a daily always-repeating rule
    if (this.interval == Interval.Week) {
        val byDays = this.daysOfWeek.map {
            it.toShortDay()
        }

        // Example: a weekly rule with Monday and Friday appends BYDAY=MO,FR;
        rrule.append( BY_DAY_PREFIX).append("=").append(byDays.joinToString(",")).append(";")
    }

    // If a one time day/event, use BYDAY
    if (this.date != null && !this.repeats) {
        val byDay = this.date.toDayOfWeek().toShortDay()
        rrule.append( BY_DAY_PREFIX).append("=").append(byDay).append(";")
    }

    // For one-time rules, the date takes precedence over dtstart for the DTSTART value.
    if (this.date != null && !this.repeats ) {
        rrule.append(DTSTART_PREFIX).append("=").append(dtstartFormatter.print(this.date)).append(";")
    } else if (this.dtstart != null) {
        rrule.append(DTSTART_PREFIX).append("=").append(dtstartFormatter.print(this.dtstart)).append(";")
    }

    // FREQ is appended with no trailing separator, so it ends a repeating rule.
    if (this.repeats) {

        when (this.interval) {
            Interval.Day -> rrule.append(DAILY_FREQ)
            Interval.Week -> rrule.append(WEEKLY_FREQ)
        }

    }

    // Because repeats is false here, the FREQ branch above was skipped and only one FREQ appears,
    // e.g. RRULE:BYDAY=WE;DTSTART=...;FREQ=DAILY;COUNT=1
    if (this.date != null && !this.repeats) {
        rrule.append(DAILY_FREQ).append(";COUNT=1")
    }
    return rrule.toString()
}

fun String.toRecurrence(): Recurrence {
    // Splitting on ':' as well as ';' turns the RRULE prefix into its own token, which matches no
    // case and is ignored; FREQ=WEEKLY becomes [FREQ, WEEKLY].
    val splitValues = this.split(":", ";").map {
        it.split("=")
    }

    var interval: Interval = Interval.Day
    var daysOfWeek = listOf<DayOfWeek>()
    var dtstart: DateTime? = null
    var date: DateTime? = null
    val options = splitValues.map { it.first() }
    var repeats = true
    // Computed before the loop so that DTSTART can set date even when COUNT comes after it in the
    // string.
    val hasCount = options.contains("COUNT")

    splitValues.forEach { options ->
        val identifier = options.first()
        // A token with no '=' gets an empty value.
        val value = if (options.count() > 1) options[1] else ""

        when (identifier) {
            "FREQ" -> interval = Interval.fromString(value)
            "BYDAY" -> daysOfWeek = value.split(",").filter { it.isNotEmpty() }.map { DayOfWeek.fromString(it)!! }
            "DTSTART" -> {
                // The parsed start is moved to UTC
                val dtstartFormatter = DateTimeFormat.forPattern("yyyyMMdd\'T\'HHmmssZ")
                dtstart = DateTime.parse(value, dtstartFormatter).withZone(DateTimeZone.UTC)

                if (hasCount) {
                    date = dtstart
                }
            }
            "COUNT" -> repeats = false
        }
    }

    println("interval $interval, daysOfWeek $daysOfWeek, dtstart $dtstart, date $date")
    return Recurrence(interval, daysOfWeek, dtstart, date, repeats)
}
