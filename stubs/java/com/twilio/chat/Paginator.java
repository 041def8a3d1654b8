// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import java.util.List;

/** One page of a list result. */
public class Paginator<T> {
    private final List<T> items;

    public Paginator(List<T> items) { this.items = items; }

    public List<T> getItems() { return items; }
}
