// Stand-in for Twilio Conversations (com.twilio:conversations-android): not served by the registry; holds only the members this project calls.
package com.twilio.conversations;

public class Participant {
    public enum UpdateReason { ATTRIBUTES, LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP }

    private final String sid;
    private final String identity;
    private final Attributes attributes;
    private final Conversation conversation;
    Long lastReadMessageIndex;

    Participant(String sid, String identity, Attributes attributes, Conversation conversation) {
        this.sid = sid;
        this.identity = identity;
        this.attributes = attributes;
        this.conversation = conversation;
    }

    public String getSid() { return sid; }

    public String getIdentity() { return identity; }

    public Attributes getAttributes() { return attributes; }

    public Long getLastReadMessageIndex() { return lastReadMessageIndex; }

    /** The conversation (as seen by the client that added this participant). */
    public Conversation getConversation() { return conversation; }
}
