/*
 * Holds shared RFC 2822 and ISO 8601 formatters, all fixed to an English locale so month and day
 * names do not follow the device language. It also has a helper that prefers a user's time zone
 * over the account's.
 */
package com.cynovio.core.util;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class TemporalUtils {

    public static final DateTimeFormatter RFC_2822_FORMATTER = DateTimeFormat
            .forPattern("EEE, dd MMM YYYY HH:mm:ss Z")
            .withLocale(Locale.US);

    /**
     * ISO 8601 formatter.
     */
    public static final DateTimeFormatter ISO_8601_FORMATTER =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").withLocale(Locale.US);

    /**
     * ISO 8601 formatter, where the times include fractions of a second out to 9 places.
     */
    public static final DateTimeFormatter ISO_8601_NANOS_FORMATTER =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSZZ")
                    .withLocale(Locale.US);

    public static final SimpleDateFormat SIMPLE_DATE_RFC_2822_FORMATTER =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

    /**
     * The user must be non-null. The account is read only when the user has no zone, and Joda's
     * forTimeZone turns a null java zone into the default zone.
     */
    public static DateTimeZone getAppropriateTimeZone(User user, Account account) {
        DateTimeZone appropriateTimeZone;

        if (user.getTimeZone() != null) {
            appropriateTimeZone = DateTimeZone.forTimeZone(user.getTimeZone());
        } else {
            appropriateTimeZone = DateTimeZone.forTimeZone(account.getTimeZone());
        }
        return appropriateTimeZone;
    }
}
