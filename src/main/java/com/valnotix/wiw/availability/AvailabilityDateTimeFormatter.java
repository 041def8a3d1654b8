/*
 * Formats availability dates and time ranges with Joda-Time. It uses two patterns taken from
 * TemporalFormatter and builds them once per instance in the constructor.
 */
package com.valnotix.wiw.availability;

import com.cynovio.core.util.formatting.TemporalFormatter;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AvailabilityDateTimeFormatter {
    private DateTimeFormatter dateFormatter;
    private DateTimeFormatter timeFormatter;

    public AvailabilityDateTimeFormatter() {
        dateFormatter = DateTimeFormat.forPattern(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR_NO_DAY_COMMA.getFormatString());
        timeFormatter = DateTimeFormat.forPattern(TemporalFormatter.DateTimeFormatType.TIME_12_HOUR_NO_PERIOD_AM_PM.getFormatString());
    }

    /**
     * Prints start and end with the 12-hour pattern, each in its own DateTime zone; targetTimeZone
     * only supplies the label. The short zone name is chosen as daylight or standard by whether
     * the zone is in daylight time at the start instant, so a range starting in summer gets the
     * daylight abbreviation.
     */
    public String printTimeRange(DateTime startTime, DateTime endTime, TimeZone targetTimeZone) {
        return timeFormatter.print(startTime) + " - " +
                timeFormatter.print(endTime) + " (" +
                targetTimeZone.getDisplayName(targetTimeZone.inDaylightTime(startTime.toDate()), TimeZone.SHORT) + ")";
    }

    public String printDate(DateTime date) {
        return dateFormatter.print(date);
    }
}
