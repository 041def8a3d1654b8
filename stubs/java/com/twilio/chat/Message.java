// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import java.util.Date;

import org.json.JSONObject;

/** A message of a channel. */
public class Message {
    public static class Options {
        String body = "";
        JSONObject attributes = new JSONObject();

        public Options withBody(String body) { this.body = body; return this; }

        public Options withAttributes(JSONObject attributes) { this.attributes = attributes; return this; }
    }

    public static Options options() { return new Options(); }

    private final String sid;
    private final long index;
    private final String author;
    private final String body;
    private final JSONObject attributes;
    private final Date dateCreated = new Date();

    /**
     * Here the sid comes from a process-wide counter and the date from the local clock, whereas
     * Twilio's server assigns both.
     */
    Message(long index, String author, Options options) {
        this.sid = ChatClient.newSid("IM");
        this.index = index;
        this.author = author;
        this.body = options.body;
        this.attributes = options.attributes;
    }

    public String getSid() { return sid; }

    public long getMessageIndex() { return index; }

    public String getAuthor() { return author; }

    public String getMessageBody() { return body; }

    public JSONObject getAttributes() { return attributes; }

    public Date getDateCreatedAsDate() { return dateCreated; }
}
