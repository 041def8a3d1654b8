/*
 * Converts Joda LocalTime to and from a string. Output is 24-hour text with seconds, and falls
 * back to hours and minutes if that fails. Input is parsed after a trailing Z is dropped.
 */
package com.cynovio.core.util.serializers

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalTime) {
        // Any exception in this first attempt, whether from formatting or from encoding, leads to
        // a second attempt with the shorter pattern; 9:05:30 is written as "09:05:30".
        try {
            encoder.encodeString(
                value.toString(
                    DateTimeFormat.forPattern("HH:mm:ss")
                        .withLocale(Locale.US)
                )
            )
        } catch (e1: java.lang.Exception) {
            try {
                encoder.encodeString(
                    value.toString(
                        DateTimeFormat.forPattern("HH:mm")
                            .withLocale(Locale.US)
                    )
                )
            } catch (e2: java.lang.Exception) {
                // Both formats failed; nothing is written.
            }
        }
    }

    override fun deserialize(decoder: Decoder): LocalTime {
        // removeSuffix drops only one final Z, so "14:30:00Z" becomes "14:30:00" and parses to
        // 14:30; text without a Z is passed on unchanged.
        val stringValue = decoder.decodeString()
            .removeSuffix("Z") // remove zero offset
        // Input that still cannot be parsed raises a SerializationException.
        return kotlin.runCatching { LocalTime(stringValue) }
            .getOrElse {
                throw SerializationException("Invalid local time: $stringValue", it)
            }
    }
}
