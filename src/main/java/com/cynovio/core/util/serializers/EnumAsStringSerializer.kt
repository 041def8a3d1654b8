/*
 * Maps an enum to and from one string with the two conversion functions each subclass passes in,
 * and declares it as a primitive string under serialName.
 */
package com.cynovio.core.util.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumAsStringSerializer<T : Enum<T>>(
    serialName: String,
    val serialize: (T) -> String,
    val deserialize: (String) -> T,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: T,
    ) {
        // This calls the constructor's serialize function, not this override, because the override
        // takes two parameters; the deserialize call below resolves the same way.
        encoder.encodeString(serialize(value))
    }

    override fun deserialize(decoder: Decoder): T {
        val stringValue = decoder.decodeString()
        return deserialize(stringValue)
    }
}
