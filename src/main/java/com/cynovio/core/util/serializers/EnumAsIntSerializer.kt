/*
 * Base class for serializers that store an enum as an integer, with the mapping supplied by each
 * subclass as two lambdas, as AlertTypeSerializer does.
 */
package com.cynovio.core.util.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumAsIntSerializer<T : Enum<T>>(
    serialName: String,
    val serialize: (T) -> Int,
    val deserialize: (Int) -> T
) : KSerializer<T> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: T) {
        // With one argument, serialize and deserialize resolve to the constructor lambdas, not to
        // these overrides.
        encoder.encodeInt(serialize(value))
    }

    override fun deserialize(decoder: Decoder): T {
        val enumRawValue = decoder.decodeInt()
        // Any Throwable from the lookup, such as the NoSuchElementException a first call throws
        // when nothing matches, is rethrown as IllegalArgumentException carrying the raw integer.
        return try {
            deserialize(enumRawValue)
        } catch (e: Throwable) {
            throw IllegalArgumentException("Failed to deserialize enum with value $enumRawValue", e)
        }
    }
}
