/*
 * Encodes a user's answer to a shift request as the integer codes 0 to 3, through the shared
 * enum-as-int serializer.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.EnumAsIntSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ShiftRequestUserStatus.Serializer::class)
enum class ShiftRequestUserStatus(val value: Int) {
    PENDING(value = 0),
    ACCEPTED(value = 1),
    DECLINED(value = 2),
    INVALID(value = 3);

    internal object Serializer : EnumAsIntSerializer<ShiftRequestUserStatus>(
        serialName = ShiftRequestUserStatus::class.simpleName!!,
        serialize = ShiftRequestUserStatus::value,
        deserialize = { value -> entries.first { it.value == value } },
    )

    companion object {
        // Searches entries in order and returns null for any code outside 0 to 3, such as 4, where
        // the serializer's first would throw.
        fun fromValue(value: Int): ShiftRequestUserStatus? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
