/*
 * Maps the days of the week to the numbers 0 to 6, starting at Sunday, and looks a day up either
 * by its number or by its name.
 */
package com.cynovio.core.model

import kotlin.jvm.JvmStatic

enum class DayOfWeek(val value: Int) {
    SUNDAY(0),
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6);

    companion object {
        /**
         * Any number outside 0 to 6 returns SUNDAY rather than failing.
         */
        @JvmStatic
        fun fromValue(value: Int) = values().find { it.value == value } ?: SUNDAY

        /**
         * Case-insensitive prefix match that takes the first hit in declaration order, so "t"
         * gives TUESDAY and never THURSDAY; no match gives null.
         */
        @JvmStatic
        fun fromString(day: String) = values().find { it.name.startsWith(day, true) || it.name.equals(day, true) }
    }
}
