// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A member of a channel and how far it has read. */
public class Member {
    private final String identity;
    private Long lastConsumedMessageIndex;
    private String lastConsumptionTimestamp;

    Member(String identity) { this.identity = identity; }

    public String getIdentity() { return identity; }

    public Long getLastConsumedMessageIndex() { return lastConsumedMessageIndex; }

    /** ISO-8601 in UTC, so timestamps compare in time order as text. */
    public String getLastConsumptionTimestamp() { return lastConsumptionTimestamp; }

    void consumed(long index) {
        lastConsumedMessageIndex = index;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        lastConsumptionTimestamp = format.format(new Date());
    }
}
