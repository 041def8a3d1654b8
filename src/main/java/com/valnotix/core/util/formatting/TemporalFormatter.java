package com.valnotix.core.util.formatting;

import android.content.Context;
import android.text.format.DateFormat;

import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.User;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TemporalFormatter {

    /**
     * This enum lets you identify a formatting string for a {@link LocalDateTime} or {@link DateTime}.
     */
    public enum DateTimeFormatType {

        SERVER_FORMAT("yyyy-MM-dd HH:mm:ss"),
        /**
         * Z prints a numeric offset such as -0500, not a zone name.
         */
        RFC_2822("EEE, dd MMM yyyy HH:mm:ss Z"),
        MEDIUM_LENGTH("EE, MMMM d, yyyy"),  // Thu, May 5, 2016
        SHORT_LENGTH("EE, MMM d"),  // Thu, May 5
        SHORT_LENGTH_FULL_MONTH_NO_YEAR("EE, MMMM d"),  // Thu, May 5
        SHORT_LENGTH_WITH_SLASH("EEE, M/d"),  // Thu, 5/5
        SHORT_MONTH_DAY("MMM d"),  // May 5
        /**
         * Under an English locale this prints e.g. "1:43PM", which formatTime shortens to "1:43p".
         */
        TIME_12_HOUR("h:mma"),
        TIME_24_HOUR("H:mm");

        private String mFormatString;
        DateTimeFormatType(String aFormatString) {
            mFormatString = aFormatString;
        }

        String getFormatString() {
            return mFormatString;
        }

    }

    /**
     * Public because formatTime creates an instance to read the device's 24-hour setting.
     */
    public TemporalFormatter() {}

    /**
     * Formats a range of date times. This will return something in the format
     *
     *      1:43a - 2:49a (EDT)
     *
     * The timezone is only appended if the user's timezone differs from the device's.
     *
     * @param aStart The beginning time point to display.
     * @param aEnd The end time point to display.
     * @return A formatted string representation of the date range.
     */
    public static String formatTimeRange(DateTime aStart, DateTime aEnd) {

        // The current user may be null. Then times keep their own zone and no zone suffix is
        // added.
        CynoVioBaseApplication cynoVioApplication = CynoVioBaseApplication.getInstance();
        User user = cynoVioApplication.getUser_2();
        return formatTimeRange(user, aStart, aEnd);
    }

    /**
     * Formats a range of date times. This will return something in the format
     *
     *      1:43a - 2:49a (EDT)
     *
     * The timezone is only appended if the user's timezone differs from the device's.
     *
     * @param aUser The current logged in user.
     * @param aStart The beginning time point to display.
     * @param aEnd The end time point to display.
     * @return A formatted string representation of the date range.
     */
    public static String formatTimeRange(User aUser, DateTime aStart, DateTime aEnd) {

        StringBuilder sb = new StringBuilder();
        sb.append(formatTime(aUser, aStart))
                .append(" - ")
                .append(formatTime(aUser, aEnd));

        // The suffix uses the abbreviation in effect at aStart, so a range crossing a
        // daylight-saving change shows the start's name for both ends. A null user never gets a
        // suffix.
        if (aUser != null && !aUser.getTimeZone().equals(TimeZone.getDefault())) {
            sb.append(" (")
                    .append(aUser.getTimeZone().getDisplayName(aUser.getTimeZone().inDaylightTime(aStart.toDate()), TimeZone.SHORT))
                    .append(")");
        }
        return sb.toString();
    }

    public static String formatTimeRange(LocalDateTime aStart, LocalDateTime aEnd) {

        User user = CynoVioBaseApplication.getInstance().getUser_2();
        return formatTimeRange(user, aStart, aEnd);
    }

    public static String formatTimeRange(User aUser, LocalDateTime aStart, LocalDateTime aEnd) {

        StringBuilder sb = new StringBuilder();
        sb.append(formatTime(aUser, aStart))
                .append(" - ")
                .append(formatTime(aUser, aEnd));

        // LocalDateTime.toDate reads the fields in the device's default zone. The daylight flag is
        // therefore judged for that wall time there, not in the user's zone.
        if (aUser != null && !aUser.getTimeZone().equals(TimeZone.getDefault())) {
            sb.append(" (")
                    .append(aUser.getTimeZone().getDisplayName(aUser.getTimeZone().inDaylightTime(aStart.toDate()), TimeZone.SHORT))
                    .append(")");
        }
        return sb.toString();
    }

    /**
     * @param aDateTime The datetime to convert to human-friendly time
     * @return formatted {@DateTime} as string
     */
    public static String formatTime(User aUser, DateTime aDateTime) {

        DateTime timeInZone = aDateTime;
        if (aUser != null) {
            // withZone keeps the instant and only changes the zone it is printed in. Without a
            // user, the DateTime's own zone is used.
            timeInZone = aDateTime.withZone(DateTimeZone.forTimeZone(aUser.getTimeZone()));
        }

        // This follows the device's system setting, not anything stored on the user.
        boolean is24Hour = new TemporalFormatter().isUsing24HourTime();

        String pattern = DateTimeFormatType.TIME_12_HOUR.getFormatString();
        if (is24Hour) {
            pattern = DateTimeFormatType.TIME_24_HOUR.getFormatString();
        }

        // The 24-hour pattern has no marker, so these replacements only change 12-hour output,
        // e.g. "9:05AM" becomes "9:05a".
        return DateTimeFormat.forPattern(pattern)
                .print(timeInZone)
                .replace("AM", "a")
                .replace("PM", "p");
    }

    /**
     * @param aLocalDateTime The datetime to convert to human-friendly time
     * @return formatted {@DateTime} as string
     */
    public static String formatTime(LocalDateTime aLocalDateTime) {

        User user = CynoVioBaseApplication.getInstance().getUser_2();
        return formatTime(user, aLocalDateTime);
    }

    /**
     * @param aLocalDateTime The datetime to convert to human-friendly time
     * @return formatted {@DateTime} as string
     */
    public static String formatTime(User aUser, LocalDateTime aLocalDateTime) {

        DateTime timeInZone;
        if (aUser != null) {
            // The local fields are kept as they are; the zone only fixes which instant they
            // denote. The printed time matches aLocalDateTime's fields either way.
            timeInZone = aLocalDateTime.toDateTime(DateTimeZone.forTimeZone(aUser.getTimeZone()));
        }
        else {
            timeInZone = aLocalDateTime.toDateTime();
        }

        boolean is24Hour = new TemporalFormatter().isUsing24HourTime();

        String pattern = DateTimeFormatType.TIME_12_HOUR.getFormatString();
        if (is24Hour) {
            pattern = DateTimeFormatType.TIME_24_HOUR.getFormatString();
        }

        return DateTimeFormat.forPattern(pattern)
                .print(timeInZone)
                .replace("AM", "a")
                .replace("PM", "p");
    }

    /**
     * Pass in a {@DateTimeFormatType} to return the friendly format.
     *
     * @param aType Desired format to return.
     * @return A nicely formatted string of time
     */
    public static String formatDate(DateTimeFormatType aType, DateTime aDateTime) {
        // Prints in aDateTime's own zone and the default locale, with no conversion to the user's
        // zone.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(aType.getFormatString());
        return formatter.print(aDateTime);
    }

    /**
     * Gets you a human friendly time range.
     *
     * Ranges that are not all day show the start date followed by the time range. All day ranges
     * longer than 25 hours show the start and end dates, otherwise the start date is marked as all day.
     *
     * @param aStartTime A start time in range.
     * @param aEndTime An end time in range.
     * @return The formatted date range.
     */
    public static String getRequestFormattedTimeRange(User aUser, DateTime aStartTime, DateTime aEndTime) {

        StringBuilder btime = new StringBuilder();
        // These dates print in each DateTime's own zone, while the time range below converts to
        // aUser's zone.
        String requestFormattedStartDate = formatDate(DateTimeFormatType.SHORT_LENGTH_WITH_SLASH, aStartTime);
        String requestFormattedEndDate   = formatDate(DateTimeFormatType.SHORT_LENGTH_WITH_SLASH, aEndTime);
        btime.append(requestFormattedStartDate);
        // Spans under about 23.9 hours give e.g. "Thu, 5/5, 9:00a - 5:00p".
        if (!isAllDay(aStartTime, aEndTime)) {
            String requestFormattedTimeRange = formatTimeRange(aUser, aStartTime, aEndTime);
            btime.append(", ").append(requestFormattedTimeRange);
        }
        else {
            // Integer division truncates, so 25h59m gives 25 and still counts as a single all-day.
            // 26h or more, e.g. 48h, gives "Thu, 5/5 - Sat, 5/7".
            long hourDifference = (aEndTime.getMillis() - aStartTime.getMillis()) / (1000 * 60 * 60);
            if (hourDifference > 25) {
                btime.append(" - ").append(requestFormattedEndDate);
            }
            else {
                String allDay = CynoVioBaseApplication.getInstance().getResources().getString(R.string.all_day);
                btime.append(", ").append(allDay);
            }
        }
        return btime.toString();
    }

    /**
     * This is tailored for display, not equality/inequality checks. For that, use {@link #getRequestFormattedTimeRange(User, DateTime, DateTime)}
     *
     * @param aDate The non-year qualified date to format
     * @return Non-year qualified date formatted
     */
    public static String getFullyQualifiedIntraYearFormattedDate(DateTime aDate) {
        return formatDate(DateTimeFormatType.SHORT_LENGTH_FULL_MONTH_NO_YEAR, aDate);
    }

    /**
     * This is formatted for display, not equality/inequality checks. For that, use {@link #getRequestFormattedTimeRange(User, DateTime, DateTime)}
     *
     * @param aDate The date to format
     * @return Fully qualified date formatted
     */
    public static String getFullyQualifiedFormattedDate(DateTime aDate) {
        return formatDate(DateTimeFormatType.MEDIUM_LENGTH, aDate);
    }

    /**
     * @param aDate The date to format
     * @return Compressed date formatted
     */
    public static String getCompressedFormattedDate(DateTime aDate) {
        return formatDate(DateTimeFormatType.SHORT_LENGTH, aDate);
    }

    /**
     * @param aDate The date to format
     * @return Month and day formatted
     */
    public static String getMonthAndDay(DateTime aDate) {
        return formatDate(DateTimeFormatType.SHORT_MONTH_DAY, aDate);
    }

    /**
     * Sometimes you just need to know if a time range spans most of a day.
     * @param aTime1 One of the shift time to compare
     * @param aTime2 Another of the shift times to compare
     * @return True if all day, false if not
     */
    public static boolean isAllDay(DateTime aTime1, DateTime aTime2) {
        // Math.abs makes argument order irrelevant. 86,000,000 ms is 23h 53m 20s, just under a
        // full day, so a 24-hour span counts but exactly 23h 53m 20s does not.
        return Math.abs(aTime1.getMillis() - aTime2.getMillis()) > 86000000L;
    }

    public boolean isUsing24HourTime() {

        // The application context is used, so this works without an activity and reflects only the
        // system-wide setting.
        Context context = CynoVioBaseApplication.getInstance();
        boolean is24Hour = DateFormat.is24HourFormat(context);
        return is24Hour;
    }
}
