// Stand-in for Twilio Conversations (com.twilio:conversations-android): not served by the registry; holds only the members this project calls.
package com.twilio.conversations;

import com.twilio.util.ErrorInfo;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

/**
 * One client's view of a conversation. The conversation itself ({@link Data}) lives in memory in
 * this process and is shared by every client, so what one client sends the others read back.
 */
public class Conversation {
    public enum SynchronizationStatus {
        NONE, IDENTIFIER, METADATA, ALL, FAILED;

        public boolean isAtLeast(SynchronizationStatus other) {
            return compareTo(other) >= 0 && this != FAILED;
        }
    }

    public enum UpdateReason {
        STATUS, LAST_READ_MESSAGE_INDEX, UNIQUE_NAME, FRIENDLY_NAME, ATTRIBUTES, LAST_MESSAGE, NOTIFICATION_LEVEL, STATE
    }

    public enum ConversationStatus { JOINED, NOT_PARTICIPATING }

    public enum State { ACTIVE, INACTIVE, CLOSED }

    public interface MessageBuilder {
        MessageBuilder setBody(String body);

        MessageBuilder setAttributes(Attributes attributes);

        void buildAndSend(CallbackListener<Message> listener);
    }

    static final class Data {
        final String sid = ConversationsClient.newSid("CH");
        final String uniqueName;
        final String createdBy;
        final Date dateCreated = new Date();
        Date dateUpdated = dateCreated;
        String friendlyName;
        Attributes attributes = new Attributes(new JSONObject());
        final List<Participant> participants = new CopyOnWriteArrayList<>();
        final List<Message> messages = new CopyOnWriteArrayList<>();
        final List<Conversation> views = new CopyOnWriteArrayList<>();

        Data(String uniqueName, String friendlyName, String createdBy) {
            this.uniqueName = uniqueName;
            this.friendlyName = friendlyName;
            this.createdBy = createdBy;
        }
    }

    final Data data;
    final ConversationsClient client;
    private final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();

    Conversation(Data data, ConversationsClient client) {
        this.data = data;
        this.client = client;
    }

    public String getSid() { return data.sid; }

    public String getUniqueName() { return data.uniqueName == null ? "" : data.uniqueName; }

    public String getFriendlyName() { return data.friendlyName == null ? "" : data.friendlyName; }

    public Attributes getAttributes() { return data.attributes; }

    public String getCreatedBy() { return data.createdBy; }

    public Date getDateCreatedAsDate() { return data.dateCreated; }

    public Date getDateUpdatedAsDate() { return data.dateUpdated; }

    /** Everything is in memory, so a conversation is always fully synchronized. */
    public SynchronizationStatus getSynchronizationStatus() { return SynchronizationStatus.ALL; }

    public ConversationStatus getStatus() {
        return self() != null ? ConversationStatus.JOINED : ConversationStatus.NOT_PARTICIPATING;
    }

    /**
     * The state is fixed at ACTIVE here, whereas the Twilio SDK also reports INACTIVE or CLOSED
     * conversations.
     */
    public State getState() { return State.ACTIVE; }

    public Long getLastMessageIndex() {
        return data.messages.isEmpty() ? null : data.messages.get(data.messages.size() - 1).getMessageIndex();
    }

    public Long getLastReadMessageIndex() {
        Participant self = self();
        return self == null ? null : self.lastReadMessageIndex;
    }

    public List<Participant> getParticipantsList() { return new ArrayList<>(data.participants); }

    public void addListener(ConversationListener listener) { listeners.add(listener); }

    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        List<Message> all = data.messages;
        listener.onSuccess(new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size())));
    }

    /** Up to count messages whose index is at most the given one, oldest first. */
    public void getMessagesBefore(long index, int count, CallbackListener<List<Message>> listener) {
        List<Message> before = new ArrayList<>();
        for (Message message : data.messages) {
            if (message.getMessageIndex() <= index) before.add(message);
        }
        listener.onSuccess(new ArrayList<>(before.subList(Math.max(0, before.size() - count), before.size())));
    }

    /** Joining synchronizes the conversation: its listeners then hear that it is fully synchronized. */
    public void join(StatusListener listener) {
        addParticipantByIdentity(client.getMyIdentity(), null, listener);
        if (self() != null) for (ConversationListener l : listeners) l.onSynchronizationChanged(this);
    }

    public void leave(StatusListener listener) {
        Participant self = self();
        if (self == null) {
            listener.onError(new ErrorInfo(404, 50401, "Participant not found"));
        } else {
            removeParticipant(self, listener);
        }
    }

    public void addParticipantByIdentity(String identity, Attributes attributes, StatusListener listener) {
        if (find(identity) != null) {
            listener.onError(new ErrorInfo(409, 50433, "Participant already exists"));
            return;
        }
        Participant participant = new Participant(ConversationsClient.newSid("MB"), identity,
                attributes != null ? attributes : new Attributes(new JSONObject()), this);
        data.participants.add(participant);
        touch();
        for (Conversation view : data.views) {
            for (ConversationListener l : view.listeners) l.onParticipantAdded(participant);
        }
        for (ConversationsClient other : ConversationsClient.clients) {
            if (identity.equals(other.getMyIdentity())) other.added(data);
        }
        listener.onSuccess();
    }

    public void removeParticipant(Participant participant, StatusListener listener) {
        if (!data.participants.remove(participant)) {
            listener.onError(new ErrorInfo(404, 50401, "Participant not found"));
            return;
        }
        touch();
        for (Conversation view : data.views) {
            for (ConversationListener l : view.listeners) l.onParticipantDeleted(participant);
        }
        for (ConversationsClient other : ConversationsClient.clients) {
            if (participant.getIdentity().equals(other.getMyIdentity())) other.removed(data);
        }
        listener.onSuccess();
    }

    public void setFriendlyName(String friendlyName, StatusListener listener) {
        data.friendlyName = friendlyName;
        updated(UpdateReason.FRIENDLY_NAME);
        listener.onSuccess();
    }

    public void setAttributes(Attributes attributes, StatusListener listener) {
        data.attributes = attributes;
        updated(UpdateReason.ATTRIBUTES);
        listener.onSuccess();
    }

    /** Marks every message read for this client's participant; answers how many stay unread. */
    public void setAllMessagesRead(CallbackListener<Long> listener) {
        Participant self = self();
        if (self == null) {
            listener.onError(new ErrorInfo(403, 50400, "User not participant of conversation"));
            return;
        }
        self.lastReadMessageIndex = getLastMessageIndex();
        for (Conversation view : data.views) {
            for (ConversationListener l : view.listeners) l.onParticipantUpdated(self, Participant.UpdateReason.LAST_READ_MESSAGE_INDEX);
        }
        updated(UpdateReason.LAST_READ_MESSAGE_INDEX);
        listener.onSuccess(0L);
    }

    /** Tells the other clients' views that this client's participant is typing. */
    public void typing() {
        // This stub only ever sends onTypingStarted and never calls onTypingEnded, whereas the
        // Twilio SDK ends typing after a timeout.
        Participant self = self();
        if (self == null) return;
        for (Conversation view : data.views) {
            if (view.client == client) continue;
            for (ConversationListener l : view.listeners) l.onTypingStarted(view, self);
        }
    }

    public MessageBuilder prepareMessage() {
        return new MessageBuilder() {
            private String body;
            private Attributes attributes = new Attributes(new JSONObject());

            @Override
            public MessageBuilder setBody(String body) {
                this.body = body;
                return this;
            }

            @Override
            public MessageBuilder setAttributes(Attributes attributes) {
                this.attributes = attributes;
                return this;
            }

            @Override
            public void buildAndSend(CallbackListener<Message> listener) {
                send(body, attributes, listener);
            }
        };
    }

    private void send(String body, Attributes attributes, CallbackListener<Message> listener) {
        Participant self = self();
        if (self == null) {
            listener.onError(new ErrorInfo(403, 50400, "User not participant of conversation"));
            return;
        }
        Long last = getLastMessageIndex();
        Message message = new Message(ConversationsClient.newSid("IM"), data.sid, self.getSid(),
                self.getIdentity(), body, attributes, last == null ? 0 : last + 1);
        data.messages.add(message);
        touch();
        listener.onSuccess(message);
        for (Conversation view : data.views) {
            for (ConversationListener l : view.listeners) l.onMessageAdded(message);
        }
        updated(UpdateReason.LAST_MESSAGE);
    }

    private Participant self() {
        return find(client.getMyIdentity());
    }

    private Participant find(String identity) {
        for (Participant participant : data.participants) {
            if (participant.getIdentity().equals(identity)) return participant;
        }
        return null;
    }

    private void touch() {
        data.dateUpdated = new Date();
    }

    private void updated(UpdateReason reason) {
        touch();
        for (Conversation view : data.views) view.client.updated(view, reason);
    }
}
