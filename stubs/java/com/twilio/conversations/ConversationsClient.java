// Stand-in for Twilio Conversations (com.twilio:conversations-android): not served by the registry; holds only the members this project calls.
package com.twilio.conversations;

import android.content.Context;
import android.util.Base64;
import com.twilio.util.ErrorInfo;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import org.json.JSONObject;

/**
 * A client of the in-memory conversations service of this process: conversations, participants and
 * messages are kept here instead of on a server, and every callback runs on the caller's thread.
 */
public class ConversationsClient {
    public enum ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    public enum SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    public static class Properties {
        public static Builder newBuilder() { return new Builder(); }

        public static class Builder {
            public Properties createProperties() { return new Properties(); }
        }
    }

    public static class FCMToken {
        private final String token;

        public FCMToken(String token) { this.token = token; }

        public String getToken() { return token; }
    }

    static final Map<String, Conversation.Data> conversations = new ConcurrentHashMap<>();
    static final List<ConversationsClient> clients = new CopyOnWriteArrayList<>();
    private static final AtomicLong nextSid = new AtomicLong();

    static String newSid(String prefix) {
        return prefix + String.format("%032x", nextSid.incrementAndGet());
    }

    private final String identity;
    private final User myUser;
    private final List<ConversationsClientListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Conversation> views = new ConcurrentHashMap<>();
    private ConnectionState connectionState = ConnectionState.CONNECTED;
    private FCMToken fcmToken;

    private ConversationsClient(String identity) {
        this.identity = identity;
        this.myUser = new User(identity);
    }

    /** Connects as the identity named in the access token (a JWT whose grants carry an identity). */
    public static void create(Context context, String token, Properties properties,
                              CallbackListener<ConversationsClient> listener) {
        String identity;
        try {
            // The token's signature and expiry are not checked here; only the payload's
            // grants.identity is read. The real service verifies the token when the client
            // connects.
            String payload = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            identity = new JSONObject(payload).getJSONObject("grants").getString("identity");
        } catch (Exception e) {
            listener.onError(new ErrorInfo(401, 20101, "Invalid Access Token"));
            return;
        }
        ConversationsClient client = new ConversationsClient(identity);
        clients.add(client);
        // onSuccess runs synchronously here, so any listener it adds still gets the connection and
        // synchronization events below. The real client reports them later, asynchronously.
        listener.onSuccess(client);
        for (ConversationsClientListener l : client.listeners) {
            l.onConnectionStateChange(ConnectionState.CONNECTED);
            l.onClientSynchronization(SynchronizationStatus.STARTED);
        }
        for (Conversation conversation : client.getMyConversations()) {
            for (ConversationsClientListener l : client.listeners) l.onConversationAdded(conversation);
        }
        for (ConversationsClientListener l : client.listeners) l.onClientSynchronization(SynchronizationStatus.COMPLETED);
    }

    public String getMyIdentity() { return identity; }

    public User getMyUser() { return myUser; }

    public ConnectionState getConnectionState() { return connectionState; }

    public void addListener(ConversationsClientListener listener) { listeners.add(listener); }

    /** Conversations this client's identity is a participant of. */
    public List<Conversation> getMyConversations() {
        List<Conversation> mine = new ArrayList<>();
        for (Conversation.Data data : conversations.values()) {
            Conversation view = view(data);
            if (view.getStatus() == Conversation.ConversationStatus.JOINED) mine.add(view);
        }
        return mine;
    }

    public void getConversation(String sidOrUniqueName, CallbackListener<Conversation> listener) {
        for (Conversation.Data data : conversations.values()) {
            if (data.sid.equals(sidOrUniqueName) || sidOrUniqueName.equals(data.uniqueName)) {
                listener.onSuccess(view(data));
                return;
            }
        }
        listener.onError(new ErrorInfo(404, 50350, "Conversation not found"));
    }

    /**
     * The service's side, as a backend reads it through the service: each conversation's attributes by its sid. The
     * local API server finds the conversation the app made for one of its channels by the channel's external_id.
     */
    public static Map<String, JSONObject> attributesBySid() {
        Map<String, JSONObject> bySid = new HashMap<>();
        for (Conversation.Data data : conversations.values()) {
            JSONObject attributes = data.attributes.getJsonObject();
            if (attributes != null) bySid.put(data.sid, attributes);
        }
        return bySid;
    }

    public void createConversation(String friendlyName, CallbackListener<Conversation> listener) {
        Conversation.Data data = new Conversation.Data(null, friendlyName, identity);
        conversations.put(data.sid, data);
        listener.onSuccess(view(data));
    }

    /**
     * This stub only stores the token and reports success. The real client registers it with the
     * push service; no push ever arrives from here.
     */
    public void registerFCMToken(FCMToken token, StatusListener listener) {
        fcmToken = token;
        listener.onSuccess();
        for (ConversationsClientListener l : listeners) l.onNotificationSubscribed();
    }

    public void unregisterFCMToken(FCMToken token, StatusListener listener) {
        if (fcmToken != null && fcmToken.getToken().equals(token.getToken())) fcmToken = null;
        listener.onSuccess();
    }

    /** Messages already live in this process, so a push brings nothing new to fetch. */
    public void handleNotification(NotificationPayload payload) {}

    public void shutdown() {
        clients.remove(this);
        listeners.clear();
        connectionState = ConnectionState.DISCONNECTED;
    }

    Conversation view(Conversation.Data data) {
        Conversation view = views.get(data.sid);
        if (view == null) {
            view = new Conversation(data, this);
            views.put(data.sid, view);
            data.views.add(view);
        }
        return view;
    }

    void added(Conversation.Data data) {
        for (ConversationsClientListener l : listeners) l.onConversationAdded(view(data));
    }

    void removed(Conversation.Data data) {
        for (ConversationsClientListener l : listeners) l.onConversationDeleted(view(data));
    }

    void updated(Conversation conversation, Conversation.UpdateReason reason) {
        for (ConversationsClientListener l : listeners) l.onConversationUpdated(conversation, reason);
    }
}
