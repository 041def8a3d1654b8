/*
 * Defines the Joda formatters shared by DateTimeSerializer and toJsonElement. Each one uses
 * Locale.US, so the day and month names in the V2 and UNTIL patterns are read and written as
 * English abbreviations.
 */
package com.cynovio.core.util.serializers

import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Z here is a quoted literal, not an offset, so withZoneUTC is what makes times print and parse as
 * UTC.
 */
val ISO_8601_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withLocale(Locale.US).withZoneUTC()

val ISO_8601_FORMATTER_NO_MS: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withLocale(Locale.US)

val ISO_NO_MS: DateTimeFormatter = ISODateTimeFormat.dateTimeNoMillis().withLocale(Locale.US)

val V2_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss Z").withLocale(Locale.US)

val JAVA_DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)

val UNTIL_DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("E, d MMM YYYY").withLocale(Locale.US)
