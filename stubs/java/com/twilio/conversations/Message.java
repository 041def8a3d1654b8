// Stand-in for Twilio Conversations (com.twilio:conversations-android): not served by the registry; holds only the members this project calls.
package com.twilio.conversations;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Message {
    public enum UpdateReason { BODY, ATTRIBUTES, DELIVERY_RECEIPT, SUBJECT }

    private final String sid;
    private final String conversationSid;
    private final String participantSid;
    private final String author;
    private final String body;
    private final Attributes attributes;
    private final long messageIndex;
    /**
     * Set when this object is built, so every date comes from the local clock; the real class
     * takes the service's timestamps.
     */
    private final Date dateCreated = new Date();

    Message(String sid, String conversationSid, String participantSid, String author, String body,
            Attributes attributes, long messageIndex) {
        this.sid = sid;
        this.conversationSid = conversationSid;
        this.participantSid = participantSid;
        this.author = author;
        this.body = body;
        this.attributes = attributes;
        this.messageIndex = messageIndex;
    }

    public String getSid() { return sid; }

    public String getConversationSid() { return conversationSid; }

    public String getParticipantSid() { return participantSid; }

    public String getAuthor() { return author; }

    public String getBody() { return body; }

    public String getSubject() { return null; }

    public Attributes getAttributes() { return attributes; }

    public long getMessageIndex() { return messageIndex; }

    public Date getDateCreatedAsDate() { return dateCreated; }

    public Date getDateUpdatedAsDate() { return dateCreated; }

    public String getDateUpdated() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(dateCreated);
    }

    /** Messages are never edited here, so no one has updated them. */
    public String getLastUpdatedBy() { return null; }
}
