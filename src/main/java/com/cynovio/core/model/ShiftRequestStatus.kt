/*
 * Maps each shift request status to a fixed integer code, which the serializer writes and reads in
 * place of the constant's name.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.EnumAsIntSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ShiftRequestStatus.Serializer::class)
enum class ShiftRequestStatus(val value: Int) {
    PENDING(value = 0),
    APPROVED(value = 1),
    DECLINED(value = 2),
    COMPLETED(value = 3),
    CANCELED(value = 4),
    EXPIRED(value = 5),
    DENIED(value = 6);

    /**
     * Decoding an unmatched code, such as 7, throws because first finds no entry, while fromValue
     * returns null for it.
     */
    internal object Serializer : EnumAsIntSerializer<ShiftRequestStatus>(
        serialName = ShiftRequestStatus::class.simpleName!!,
        serialize = ShiftRequestStatus::value,
        deserialize = { value -> entries.first { it.value == value } },
    )

    companion object {
        fun fromValue(value: Int): ShiftRequestStatus? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
