/*
 * Reads a Boolean that may arrive as an integer or as a boolean literal, and writes it as 1 or 0.
 */
package com.cynovio.core.util.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class BooleanIntDeserializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BooleanInt", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeInt(if (value) 1 else 0)
    }

    override fun deserialize(decoder: Decoder): Boolean {
        return try {
            // Only exactly 1 counts as true; 0, 2 or -1 all decode to false.
            decoder.decodeInt() == 1
        } catch (e: Exception) {
            // When the integer read fails, a boolean read is tried, and if that also fails the
            // result is false rather than an error.
            try {
                decoder.decodeBoolean()
            } catch (e: Exception) {
                false
            }
        }
    }
}
