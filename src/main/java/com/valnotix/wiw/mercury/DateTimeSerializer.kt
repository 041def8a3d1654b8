/*
 * Lets kotlinx.serialization read and write Joda DateTime as a plain string. Values are written
 * through ISO_8601_FORMATTER in UTC and read back by DateTime's ISO parser.
 */
package com.valnotix.wiw.mercury

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime

class DateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AnyMap", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.toString(ISO_8601_FORMATTER))
    }

    override fun deserialize(decoder: Decoder): DateTime {
        val dtString = decoder.decodeString()
        // A string that fails to parse is reported as a serialization error.
        return try {
            // Parsing yields the same instant, but in the JVM default zone rather than UTC.
            DateTime(dtString)
        } catch (e: Throwable) {
            throw SerializationException("Cannot parse DateTime: $dtString", e)
        }
    }

}
