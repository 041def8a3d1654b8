/*
 * Maps the seven weekdays to integer codes 0 to 6, which Gson writes as the numeric SerializedName
 * strings, and to two-letter day codes; the companion lookups turn stored numbers or typed names
 * back into days.
 */
package com.cynovio.core.model.hire

import com.google.gson.annotations.SerializedName

/**
 * Enum to help with the storage of weekdays
 **/
enum class HireAvailabilityDayOfWeek(private val value: Int) {
    @SerializedName("0")
    Mon(0),

    @SerializedName("1")
    Tue(1),

    @SerializedName("2")
    Wed(2),

    @SerializedName("3")
    Thu(3),

    @SerializedName("4")
    Fri(4),

    @SerializedName("5")
    Sat(5),

    @SerializedName("6")
    Sun(6);

    fun getValue(): Int {
        return value
    }

    fun getDayString(): String = when (this) {
        Mon -> "MO"
        Tue -> "TU"
        Wed -> "WE"
        Thu -> "TH"
        Fri -> "FR"
        Sat -> "SA"
        Sun -> "SU"
    }

    companion object {
        /**
         * Any code outside 0 to 6, such as 7, falls back to Mon rather than null.
         */
        @JvmStatic
        fun fromValue(value: Int) =
            values().firstOrNull { it.getValue() == value } ?: Mon
        
        /**
         * Matches a case-insensitive name prefix in Mon-to-Sun order, so "t" gives Tue and "SAT"
         * gives Sat; no match gives null.
         */
        @JvmStatic
        fun fromString(day: String): HireAvailabilityDayOfWeek? {
            return values().firstOrNull { 
                it.name.startsWith(day, true) || it.name.equals(day, true)
            }
        }
    }
}
