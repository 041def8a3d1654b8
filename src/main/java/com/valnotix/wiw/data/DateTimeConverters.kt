/*
 * Gives Room paired converters that turn dates and times into strings and a day of week into an
 * int, and back. Each nullable pair passes null straight through. Each pair uses one format in
 * both directions, so a stored value reads back unchanged.
 */
package com.valnotix.wiw.data

import androidx.room.TypeConverter
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.util.TemporalUtils
import java.text.ParseException
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Converters to convert between Room data types and RoomEntity data types
 */
class DateTimeConverters {

  /**
   * WIW Date format
   * @see TemporalUtils
   */
  private val dateTimeFormatter = TemporalUtils.ISO_8601_FORMATTER
  /**
   * Used by fromDate for formatting and by toDate for parsing.
   */
  private val dateFormatter = TemporalUtils.SIMPLE_DATE_RFC_2822_FORMATTER

  @TypeConverter
  fun fromDate(date: Date?): String? {
    return date?.let { dateFormatter.format(it) }
  }

  @TypeConverter
  @Throws(ParseException::class)
  fun toDate(dateString: String?): Date? {
    // Text that does not match the formatter raises ParseException, so a malformed stored string
    // fails the read.
    return dateString?.let { dateFormatter.parse(dateString) }
  }

  @TypeConverter
  fun fromDateTime(dateTime: DateTime?): String? {
    return dateTime?.toString(dateTimeFormatter)
  }

  @TypeConverter
  fun toDateTime(dateTimeString: String?): DateTime? {
    // Joda's parse throws IllegalArgumentException on text that is not in the ISO 8601 form this
    // formatter expects.
    return dateTimeString?.let { DateTime.parse(dateTimeString, dateTimeFormatter) }
  }

  @TypeConverter
  fun fromLocalTime(localTime: LocalTime?): String? {
    return localTime?.toString()
  }

  @TypeConverter
  fun toLocalTime(localTimeString: String?): LocalTime? {
    // Joda's string constructors read the ISO text that toString writes, so both local types
    // round-trip.
    return localTimeString?.let { LocalTime(localTimeString) }
  }

  @TypeConverter
  fun fromLocalDate(localDate: LocalDate?): String? {
    return localDate?.toString()
  }

  @TypeConverter
  fun toLocalDate(localDateString: String?): LocalDate? {
    return localDateString?.let { LocalDate(localDateString) }
  }

  @TypeConverter
  fun fromDayOfWeek(dayOfWeek: DayOfWeek): Int {
    return dayOfWeek.value
  }

  @TypeConverter
  fun toDayOfWeek(value: Int): DayOfWeek {
    return DayOfWeek.fromValue(value)
  }

}
