/*
 * Two-case repeat interval with factory parsers for the text names DAILY/WEEKLY and for the
 * ordinals 0/1. Any unrecognized input falls back to Day rather than failing.
 */
package com.valnotix.wiw.tasks.management

sealed class Interval {

    companion object {
        @JvmStatic
        fun fromString(input: String) = when(input) {
            "DAILY" -> Interval.Day
            "WEEKLY" -> Interval.Week
            else -> Interval.Day
        }

        @JvmStatic
        fun fromInt(ordinal: Int) = when (ordinal) {
            0 -> Interval.Day
            1 -> Interval.Week
            else -> Interval.Day
        }
    }

    object Day : Interval()
    object Week : Interval()
}
