/*
 * Formats and parses chat message times as hours and minutes only, picking a 12-hour or 24-hour
 * pattern from the device clock setting of the given context on every call, and adapts Joda-Time
 * formatting to java.text.DateFormat.
 */
package com.valnotix.wiw.chat;

import android.content.Context;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.MutableDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ChatMessageTimeFormat extends DateFormat {

    private static final String CHAT_TIME_FORMAT_12_HOUR = "h:mm a";
    private static final String CHAT_TIME_FORMAT_24_HOUR = "H:mm";

    private Context context;

    public ChatMessageTimeFormat(Context context) {
        this.context = context;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        // A null date formats as the current time; 13:05 prints as "1:05 PM" in 12-hour mode in an
        // English locale, or "13:05" in 24-hour mode.
        DateTime dateTime = (date != null) ? new DateTime(date.getTime()) : DateTime.now();
        return toAppendTo.append(getFormatter().print(dateTime));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        // Parsing sets only the fields in the pattern; the others keep the epoch instant's values
        // in the default zone.
        MutableDateTime parsed = new MutableDateTime(0L);
        int newPosition = getFormatter().parseInto(parsed, source, pos.getIndex());
        if (newPosition < 0) {
            // Joda returns the bitwise complement of the failing index, so -4 marks the error at
            // index 3.
            pos.setErrorIndex(~newPosition);
            return null;
        }
        pos.setIndex(newPosition);
        return parsed.toDate();
    }

    private DateTimeFormatter getFormatter() {
        // Rebuilt on each call, so a change to the device clock setting applies without a new
        // instance.
        return DateTimeFormat.forPattern(is24HourFormat() ? CHAT_TIME_FORMAT_24_HOUR : CHAT_TIME_FORMAT_12_HOUR);
    }

    private boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(context);
    }
}
