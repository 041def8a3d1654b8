/*
 * Pairs each time-off request type with a fixed integer code, serialized through
 * EnumAsIntSerializer the same way as the status enum.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.EnumAsIntSerializer
import kotlinx.serialization.Serializable

@Deprecated("This enum is deprecated and should no longer be used.")
@Serializable(with = TimeOffRequestType.Serializer::class)
enum class TimeOffRequestType(val value: Int) {
    UNPAID_TIMEOFF(0),
    PAID_TIMEOFF(1),
    SICK(2),
    HOLIDAY(3);

    companion object {
        /**
         * Returns null for a code no entry has, such as 4; the Serializer's lookup throws instead.
         */
        fun fromValue(value: Int): TimeOffRequestType? = TimeOffRequestType.entries.firstOrNull { it.value == value }
    }

    object Serializer : EnumAsIntSerializer<TimeOffRequestType>("TimeOffRequestType", { it.value }, { i -> TimeOffRequestType.entries.first { it.value == i } })
}
