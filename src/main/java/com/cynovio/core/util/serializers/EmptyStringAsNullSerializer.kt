/*
 * Carries a nullable Int as a string, writing null as an empty string and reading blank text back
 * as null.
 */
package com.cynovio.core.util.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EmptyStringAsNullSerializer : KSerializer<Int?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("IntOrNullWithEmptyString", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Int?) {
        return encoder.encodeString(value?.toString().orEmpty())
    }

    override fun deserialize(decoder: Decoder): Int? {
        val value = decoder.decodeString()
        // Blank input such as "" or "  " gives null; other text goes through toIntOrNull, so "12"
        // gives 12, while "abc" or " 12" give null rather than failing.
        return if (value.isBlank()) {
            null
        } else {
            value.toIntOrNull()
        }
    }
}
