/*
 * Static date helpers for availability screens: a "MMM dd, yyyy" formatter, the last instant of
 * yesterday in a given zone, and checks for whether a date is after today or less than one year
 * from now.
 */
package com.valnotix.wiw.availability;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public class AvailabilityUtils {

    public static DateTimeFormatter getAvailabilityShortDateFormatter() {
        DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
        dateTimeFormatterBuilder.appendPattern("MMM dd, yyyy");
        return dateTimeFormatterBuilder.toFormatter();
    }

    public static DateTime getEndOfYesterday(DateTimeZone dateTimeZone) {
        // Subtracts one millisecond from today's midnight, so 00:00:00.000 becomes 23:59:59.999 of
        // the previous day in that zone.
        return DateTime.now(dateTimeZone).withTimeAtStartOfDay().minus(1);
    }

    public static boolean isInTheFuture(DateTime dateTime) {
        // Today itself is not in the future; the DateTime's day is taken in its own zone, while
        // today comes from the default zone.
        return dateTime.toLocalDate().isAfter(new LocalDate());
    }

    public static boolean isInTheFuture(LocalDate localDate) {
        return localDate.isAfter(new LocalDate());
    }

    public static boolean isLessThenOneYearFromToday(DateTime date) {
        return date.isBefore(DateTime.now().plusYears(1));
    }

    public static boolean isLessThenOneYearFromToday(LocalDate date) {
        return date.isBefore(LocalDate.now().plusYears(1));
    }
}
