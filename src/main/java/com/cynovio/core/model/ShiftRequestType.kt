/*
 * Encodes the kinds of shift request as integer codes that start at 1, so code 0 matches no
 * constant.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.EnumAsIntSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ShiftRequestType.Serializer::class)
enum class ShiftRequestType(val value: Int) {
    SWAP(value = 1),
    DROP(value = 2),
    SHIFT_ALERT(value = 3);

    /**
     * Decoding an unmatched code throws through first, whereas fromValue(0) below returns null.
     */
    internal object Serializer : EnumAsIntSerializer<ShiftRequestType>(
        serialName = ShiftRequestType::class.simpleName!!,
        serialize = ShiftRequestType::value,
        deserialize = { value -> entries.first { it.value == value } },
    )

    companion object {
        fun fromValue(value: Int): ShiftRequestType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
