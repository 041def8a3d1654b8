// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import android.os.Bundle;

/** Reads the data of a chat push message. */
public class NotificationPayload {
    private final Bundle data;

    public NotificationPayload(Bundle data) {
        this.data = data != null ? data : new Bundle();
    }

    public String getChannelSid() { return data.getString("channel_id"); }
}
