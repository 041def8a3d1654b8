/*
 * Holds schedule settings that are read from JSON, with several flags decoded through
 * BooleanIntDeserializer, and passed between Android components as a Parcelable. The stored
 * startOfWeek feeds three helpers: one converts it to a Joda day number, and the start and end of
 * week are computed from that number for any DateTime.
 */
package com.cynovio.core.model.settings

import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only enabled and tagsEnabled are var; every other field is fixed once built, and a missing key
 * takes its default.
 */
@Parcelize
@Serializable
data class ScheduleSettings(
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("enabled")
    var enabled: Boolean = false,
    @SerialName("split_shifts") val splitShifts: Double = 0.0,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("preferred_hours")
    val mPreferredHours: Boolean = false,
    @SerialName("start_of_week") val startOfWeek: Int = 0,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("24hour")
    val uses24HourClock: Boolean = false,
    @SerialName("sort_employees") val sortEmployees: Int = 0,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("is_visible")
    val isVisible: Boolean = false,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("positions_only")
    val canSeePositionsOnly: Boolean = false,
    @SerialName("currency") val currency: String = "",
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("shift_acknowledgement")
    val forcedShiftAcknowledgment: Boolean = false,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("open_scheduling")
    val initialOpenScheduling: Boolean = false,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("shared_openshifts")
    val sharedOpenShifts: Boolean = false,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("track_absences")
    val trackAbsences: Boolean = false,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("worktags")
    var tagsEnabled: Boolean = false,
) : Parcelable {

    // Joda numbers days 1 (Monday) to 7 (Sunday); values 1 to 6 pass through unchanged, while 0, 7
    // or any out-of-range value all become 7.
    fun getStartOfWeekInJodaTime(): Int {
        return when (startOfWeek) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            else -> 7
        }
    }

    fun getStartOfWeek(dateTime: DateTime): DateTime {
        val startOfWeekJodaFormat: Int = getStartOfWeekInJodaTime()
        val currentDayOfWeek: Int = dateTime.toLocalDate().dayOfWeek

        // Joda weeks run Monday to Sunday, so withDayOfWeek only moves within the date's own
        // Monday-based week.
        return when {
            currentDayOfWeek == startOfWeekJodaFormat -> { // today starts the week
                dateTime.withTimeAtStartOfDay()
            }

            // With start 7 and a Wednesday (3), stepping back 7 days then to day 7 lands on the
            // Sunday just before that Wednesday.
            startOfWeekJodaFormat > currentDayOfWeek -> { // need to find the start in last week
                dateTime.minusDays(
                    7
                ).withDayOfWeek(startOfWeekJodaFormat).withTimeAtStartOfDay()
            }

            else -> {
                // With start 1 and a Wednesday, this gives the Monday two days earlier.
                dateTime.withDayOfWeek(startOfWeekJodaFormat).withTimeAtStartOfDay()
            }
        }
    }

    // A stored 0 gives 1 here but 7 from getStartOfWeekInJodaTime.
    fun getCaldroidStartDayOfWeek(): Int {
        //for caldroid view, 1 is Sunday, 2 Monday, ...
        return startOfWeek + 1
    }

    // Returns the last millisecond before the next week's start, so the range is inclusive at both
    // ends.
    fun getEndOfWeek(dateTime: DateTime): DateTime {
        return getStartOfWeek(dateTime).plusWeeks(1).minusMillis(1)
    }

    fun cannotViewAllShifts(): Boolean = !isVisible
}
