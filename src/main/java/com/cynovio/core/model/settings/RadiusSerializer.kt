/*
 * Runs every encoded and decoded Double through the same rule, so a negative radius never enters
 * the model or leaves it.
 */
package com.cynovio.core.model.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a radius, replacing negative values with 100.0 in both directions.
 */
object RadiusSerializer : KSerializer<Double> {
    /**
     * A primitive DOUBLE descriptor lets formats treat the radius as a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("radius", PrimitiveKind.DOUBLE)

    /**
     * Example: -5.0 is written as 100.0, while 0.0 is not negative and stays 0.0.
     */
    override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(
        if (value < 0) 100.0 else value)

    override fun deserialize(decoder: Decoder) = decoder.decodeDouble().let {
        if (it < 0) 100.0 else it
    }
}
