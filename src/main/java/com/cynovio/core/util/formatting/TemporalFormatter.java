/*
 * Turns Joda-Time DateTime values into display strings using the patterns held by
 * DateTimeFormatType. Time methods can shift the instant into a user's zone and pick 12- or
 * 24-hour output from the device setting (through a Context) or from an explicit flag. They then
 * shorten AM/PM to a/p. The time-range methods join two such times and append the user's short
 * zone name when it differs from the device default. Date methods print in each DateTime's own
 * zone, except formatDateOrTimebyUsersTimezone, and the date-range helpers pick shorter layouts
 * when both ends share a year or month.
 */
package com.cynovio.core.util.formatting;

import android.content.Context;
import android.text.format.DateFormat;

import com.cynovio.core.model.User;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class TemporalFormatter {
    /**
     * Each constant carries a Joda DateTimeFormat pattern that formatDate compiles on every call.
     * Changing a pattern string changes every screen that uses that constant.
     */
    public enum DateTimeFormatType {
        SERVER_FORMAT("yyyy-MM-dd HH:mm:ss"),
        RFC_2822("EEE, dd MMM yyyy HH:mm:ss Z"),
        RFC_2822_WITHOUTTIME("EEE, dd MMM yyyy"),
        MEDIUM_LENGTH("EE, MMMM d, yyyy"),
        FULL_LENGTH_DATE("EEEE, MMMM d, yyyy"),
        SHORT_LENGTH("EE, MMM d"),
        SHORT_LENGTH_NO_COMMA("EE MMM d"),
        SHORT_LENGTH_YEAR("EEE, MMM d, yyyy"),
        SHORT_LENGTH_YEAR_NO_DAY_COMMA("EEE MMM d, yyyy"),
        SHORT_LENGTH_YEAR_NO_DAY_NAME_NO_COMMAS("MMM d yyyy"),
        SHORT_LENGTH_FULL_MONTH_NO_YEAR("EE, MMMM d"),
        SHORT_LENGTH_WITH_SLASH("EEE, M/d"),
        SHORT_MONTH_DAY("MMM d"),
        SHORT_MONTH_DAY_YEAR("MMM d, yyyy"),
        LONG_MONTH_DAY_YEAR("MMMM d, yyyy"),
        TIME_12_HOUR("h:mma"),
        FULL_MONTH_DAY("MMMM d"),
        DAY_YEAR("d, yyyy"),
        TIME_24_HOUR("H:mm"),
        TIME_12_HOUR_NO_PERIOD("h:mm"),
        TIME_12_HOUR_NO_PERIOD_AM_PM("h:mm aa"),
        SHORT_DAY_OF_WEEK_SHORT_MONTH("EE, MMM."),
        FULL_LENGTH_FULL_MONTH_NO_YEAR("EEEE, MMMM d"),
        TIME_24_HOUR_FULL_DAY("H:mm, EEEE"),
        TIME_12_HOUR_FULL_DAY("h:mm a, EEEE"),
        FULL_DAY_OF_WEEK_SHORT_MONTH_DAY_YEAR("EEEE, MMM d, yyyy"),
        FULL_DAY_SHORT_HOUR("HH:mm aa, EEEE"),
        DAY("d");

        private String mFormatString;

        DateTimeFormatType(String formatString) {
            this.mFormatString = formatString;
        }

        public String getFormatString() {
            return this.mFormatString;
        }
    }

    /**
     * Both ends use the device's 12/24-hour setting and the user's zone, giving for example "9:00a
     * – 5:30p". The zone suffix is added only for a user whose zone is set and is not the device
     * default.
     */
    public static String formatTimeRange(Context context, User user, DateTime start, DateTime end) {
        StringBuilder builder = new StringBuilder();
        builder.append(formatTime(context, user, start));
        builder.append(" – ");
        builder.append(formatTime(context, user, end));

        //Show the timezone if different from the device
        if ((user != null && user.getTimeZone() != null &&
                !user.getTimeZone().equals(TimeZone.getDefault()))) {
            builder.append(" (");
            // Daylight time is judged at the start instant only, so a range crossing a clock
            // change shows the start's abbreviation for both ends.
            builder.append(
                    user.getTimeZone().getDisplayName(
                            user.getTimeZone().inDaylightTime(start.toDate()),
                            TimeZone.SHORT));
            builder.append(")");
        }

        return builder.toString();
    }

    /**
     * Same output as the Context overload, but the caller decides between 24-hour and 12-hour text
     * instead of the device setting.
     */
    public static String formatTimeRange(User user, DateTime start, DateTime end, boolean use24h) {
        StringBuilder builder = new StringBuilder();
        builder.append(formatTime(user, start, use24h));
        builder.append(" – ");
        builder.append(formatTime(user, end, use24h));

        //Show the timezone if different from the device
        if (user != null && user.getTimeZone() != null && !user.getTimeZone().equals(TimeZone.getDefault())) {
            builder.append(" (");
            builder.append(
                    user.getTimeZone().getDisplayName(
                            user.getTimeZone().inDaylightTime(start.toDate()),
                            TimeZone.SHORT));
            builder.append(")");
        }

        return builder.toString();
    }

    /**
     * A null user leaves dateTime in its own zone. A user with a null zone gets Joda's default
     * zone, because forTimeZone maps null to the default.
     */
    public static String formatTime(Context context, User user, DateTime dateTime) {
        DateTimeZone timeZone = null;

        if (user != null) {
            timeZone = DateTimeZone.forTimeZone(user.getTimeZone());
        }

        return formatTimeByZone(context, timeZone, dateTime);
    }

    /**
     * Zone handling matches the Context overload; only the 12/24-hour choice comes from the flag.
     */
    public static String formatTime(User user, DateTime dateTime, boolean is24HourTime) {
        DateTimeZone timeZone = null;

        if (user != null) {
            timeZone = DateTimeZone.forTimeZone(user.getTimeZone());
        }


        return formatTimeByZone(timeZone, dateTime, is24HourTime);
    }

    /**
     * A throwaway instance is created because isUsing24HourTime is an instance method. A null zone
     * means the DateTime is printed in whatever zone it already carries.
     */
    public static String formatTimeByZone(Context context, DateTimeZone timeZone, DateTime dateTime) {
        if (timeZone != null) {
            dateTime = dateTime.withZone(timeZone);
        }
        final String format;
        final TemporalFormatter temporalFormatter = new TemporalFormatter();

        if (temporalFormatter.isUsing24HourTime(context)) {
            format = DateTimeFormatType.TIME_24_HOUR.getFormatString();
        } else {
            format = DateTimeFormatType.TIME_12_HOUR.getFormatString();
        }

        // For example, 21:05 prints as "9:05PM" with "h:mma" and becomes "9:05p". Half-day text
        // other than "AM" or "PM", as printed in some locales, passes through unchanged.
        return DateTimeFormat.forPattern(format).print(dateTime).replace("AM", "a").replace("PM", "p");
    }

    public static String formatTimeByZone(DateTimeZone timeZone, DateTime dateTime, boolean is24HourTime) {
        if (timeZone != null) {
            dateTime = dateTime.withZone(timeZone);
        }
        final String format;

        // TIME_24_HOUR uses "H", so hours have no leading zero, for example "9:05" rather than
        // "09:05".
        if (is24HourTime) {
            format = DateTimeFormatType.TIME_24_HOUR.getFormatString();
        } else {
            format = DateTimeFormatType.TIME_12_HOUR.getFormatString();
        }

        return DateTimeFormat.forPattern(format).print(dateTime).replace("AM", "a").replace("PM", "p");
    }

    /**
     * The pattern gets Joda's default locale, so names follow the device language. The DateTime is
     * printed in its own zone, with no conversion.
     */
    public static String formatDate(final DateTimeFormatType formatType, final DateTime dateTime) {
        return DateTimeFormat.forPattern(formatType.getFormatString()).print(dateTime);
    }

    /**
     * Different years print both ends in full: "Dec 30, 2023 - Jan 2, 2024". The same year and
     * month give "Mar 3-9, 2024" with SHORT_MONTH_DAY, and the same year but different months give
     * "Mar 30 - Apr 5, 2024". Unlike the other range methods, it joins with an ASCII hyphen
     * instead of an en dash.
     */
    public static String formatDateRange(final DateTimeFormatType sameYearFormat, final DateTimeFormatType differentYearFormat, DateTime dateTimeOne, DateTime dateTimeTwo) {
        String rangeString;

        // The year is compared before the month, so the same month in different years never takes
        // the compact day-only branch.
        if (dateTimeOne.getYear() != dateTimeTwo.getYear()) {
            rangeString = String.format("%s - %s", formatDate(differentYearFormat, dateTimeOne), formatDate(differentYearFormat, dateTimeTwo));
        } else {
            if (dateTimeOne.getMonthOfYear() == dateTimeTwo.getMonthOfYear()) {
                rangeString = String.format("%s-%s, %s", formatDate(sameYearFormat, dateTimeOne), dateTimeTwo.getDayOfMonth(), dateTimeOne.getYear());
            } else {
                //noinspection SuspiciousNameCombination
                String firstHalfOfMonthlyDateString = formatDate(sameYearFormat, dateTimeOne);
                //noinspection SuspiciousNameCombination
                String secondHalfOfMonthlyDateString = formatDate(sameYearFormat, dateTimeTwo);
                rangeString = String.format("%s - %s, %s", firstHalfOfMonthlyDateString, secondHalfOfMonthlyDateString, dateTimeOne.getYear());
            }
        }

        return rangeString;
    }

    /**
     * Yields text such as "Mon, Mar 4" (pattern "EE, MMM d"), with no year.
     */
    public static String getCompressedFormattedDate(DateTime dateTime) {
        return formatDate(DateTimeFormatType.SHORT_LENGTH, dateTime);
    }

    /**
     * Yields text such as "Mar 4" (pattern "MMM d"), with no weekday or year.
     */
    public static String getMonthAndDay(DateTime dateTime) {
        return formatDate(DateTimeFormatType.SHORT_MONTH_DAY, dateTime);
    }

    /**
     * Reads the device's 12/24-hour preference through Android's DateFormat, so it follows the
     * user's system setting.
     */
    public boolean isUsing24HourTime(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /**
     * The same month and year give "March 3 – 9, 2024", printing the month and year once.
     */
    public static String formatSimpleDateRange(DateTime start, DateTime end) {
        StringBuilder builder = new StringBuilder();

        // Both the month and the year are compared, so Jan 30 2023 to Jan 2 2024 takes the
        // different-month branch.
        if (start.monthOfYear().equals(end.monthOfYear()) && start.getYear() == end.getYear()) {
            builder.append(formatDate(DateTimeFormatType.FULL_MONTH_DAY, start));
            builder.append(" – ");
            builder.append(formatDate(DateTimeFormatType.DAY_YEAR, end));
        } else {
            // For example, "March 30 – April 5, 2024"; the start's year is printed only when it
            // differs from the end's.
            builder.append(formatDate(start.getYear() == end.getYear()
                    ? DateTimeFormatType.FULL_MONTH_DAY : DateTimeFormatType.LONG_MONTH_DAY_YEAR, start));
            builder.append(" – ");
            builder.append(formatDate(DateTimeFormatType.LONG_MONTH_DAY_YEAR, end));
        }

        return builder.toString();
    }

    /**
     * No year is printed in either branch, so "Mar 3 – 9" and "Mar 30 – Apr 5" are the two shapes.
     * Ranges a year apart are shown without their years.
     */
    public static String formatSimpleDateRangeShort(DateTime start, DateTime end) {
        StringBuilder builder = new StringBuilder();

        // Without the year check, Mar 3 2023 to Mar 9 2024 would collapse to "Mar 3 – 9".
        if (start.monthOfYear().equals(end.monthOfYear()) && start.getYear() == end.getYear()) {
            builder.append(formatDate(DateTimeFormatType.SHORT_MONTH_DAY, start));
            builder.append(" – ");
            builder.append(formatDate(DateTimeFormatType.DAY, end));
        } else {
            builder.append(formatDate(DateTimeFormatType.SHORT_MONTH_DAY, start));
            builder.append(" – ");
            builder.append(formatDate(DateTimeFormatType.SHORT_MONTH_DAY, end));
        }

        return builder.toString();
    }

    /**
     * Unlike formatDate, this always converts first: to the user's zone, or to Joda's default zone
     * when the user is null. A user whose zone is null also ends up in the default zone through
     * forTimeZone.
     */
    public static String formatDateOrTimebyUsersTimezone(User user, DateTime dateTime, DateTimeFormatType formatType) {
        DateTimeZone dateTimeZone;

        if (user != null) {
            dateTimeZone = DateTimeZone.forTimeZone(user.getTimeZone());
        } else {
            dateTimeZone = DateTimeZone.getDefault();
        }

        return formatDate(formatType, dateTime.withZone(dateTimeZone));
    }
}
