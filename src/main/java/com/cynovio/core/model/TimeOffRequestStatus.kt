/*
 * Gives each time-off request status a fixed integer code; the nested Serializer hands
 * EnumAsIntSerializer that code and a lookup back from it.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.EnumAsIntSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TimeOffRequestStatus.Serializer::class)
enum class TimeOffRequestStatus(val value: Int) {
    PENDING(0),
    CANCELED(1),
    ACCEPTED(2),
    EXPIRED(3),
    DENIED(4);

    companion object {
        fun fromValue(value: Int): TimeOffRequestStatus? = entries.firstOrNull { it.value == value }
    }

    /**
     * Unknown codes throw NoSuchElementException here, whereas fromValue returns null.
     */
    object Serializer : EnumAsIntSerializer<TimeOffRequestStatus>("TimeOffRequestStatus", { it.value }, { i -> entries.first { it.value == i } })
}
