/*
 * Formats a last-message time relative to now: a time from today uses the inherited
 * hour-and-minute format, a time from yesterday uses the yesterday string resource, and any other
 * time prints as month and day.
 */
package com.valnotix.wiw.chat;

import android.content.Context;

import com.valnotix.wiw.R;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public class LastMessageTimeFormat extends ChatMessageTimeFormat {

    /**
     * One instance is shared by all callers, and its locale is fixed when the class loads.
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM d", Locale.getDefault());

    private Context context;

    public LastMessageTimeFormat(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        DateTime dateTime = new DateTime(date.getTime());
        DateTime now = DateTime.now();
        // Each day runs from local midnight, with its start included and its end excluded; at
        // 10:00 on the 5th, 23:30 on the 4th counts as yesterday.
        Interval today = new Interval(now.withTimeAtStartOfDay(), Days.ONE);
        Interval yesterday = new Interval(now.minusDays(1).withTimeAtStartOfDay(), Days.ONE);

        if (today.contains(dateTime)) {
            return super.format(date, toAppendTo, fieldPosition);
        }
        else if (yesterday.contains(dateTime)) {
            return toAppendTo.append(context.getString(R.string.yesterday));
        }
        else {
            return toAppendTo.append(DATE_FORMAT.format(date));
        }
    }

}
