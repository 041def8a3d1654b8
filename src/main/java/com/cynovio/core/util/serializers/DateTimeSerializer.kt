/*
 * Writes Joda DateTime values as UTC ISO-8601 text with milliseconds and reads them back by trying
 * a list of formatters in order, returning the result of the first one that parses.
 */
package com.cynovio.core.util.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

class DateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AnyMap", PrimitiveKind.STRING)

    /**
     * Order matters: the strict millisecond pattern is tried before looser ISO forms, and the
     * date-only and day-name formats come last, so the first pattern able to parse a string
     * decides its result.
     */
    private val dateFormats = listOf(
        ISO_8601_FORMATTER,
        ISO_NO_MS,
        ISODateTimeFormat.dateTime(),
        ISO_8601_FORMATTER_NO_MS,
        V2_FORMATTER,
        JAVA_DATE_FORMATTER,
        UNTIL_DATE_FORMATTER,
    )

    override fun serialize(encoder: Encoder, value: DateTime) {
        // The value is moved to UTC before formatting, matching the literal Z that the pattern
        // prints.
        encoder.encodeString(value.withZone(DateTimeZone.UTC).toString(ISO_8601_FORMATTER))
    }

    override fun deserialize(decoder: Decoder): DateTime {
        val stringValue = decoder.decodeString()

        for (format in dateFormats) {
            try {
                // parseDateTime throws IllegalArgumentException on a mismatch, so each such
                // failure just moves on to the next formatter, while other exceptions propagate.
                return format.parseDateTime(stringValue)
            } catch (e: IllegalArgumentException) {
                // Ignore
            }
        }

        // If no format matches, an error is raised.
        throw SerializationException("Unparseable date: $stringValue")
    }
}
