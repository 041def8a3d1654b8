// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * A client of the in-memory chat service of this process: channels, members and messages are kept
 * here instead of on a server, and every callback runs on the caller's thread.
 */
public class ChatClient {
    public enum SynchronizationStatus { STARTED, CHANNELS_COMPLETED, COMPLETED, FAILED }

    public static class Properties {
        public static class Builder {
            public Properties createProperties() { return new Properties(); }
        }
    }

    static final Map<String, Channel.Data> channels = new ConcurrentHashMap<>();
    static final List<ChatClient> clients = new CopyOnWriteArrayList<>();
    private static final AtomicLong nextSid = new AtomicLong();

    static String newSid(String prefix) {
        return prefix + String.format("%032x", nextSid.incrementAndGet());
    }

    private final String identity;
    private final Channels channelsView = new Channels(this);
    private final Map<String, Channel> views = new ConcurrentHashMap<>();
    private ChatClientListener listener;
    private String fcmToken;

    private ChatClient(String identity) {
        this.identity = identity;
    }

    /** Connects as the identity named in the access token (a JWT whose grants carry an identity). */
    public static void create(Context context, String token, Properties properties, CallbackListener<ChatClient> listener) {
        String identity;
        try {
            String payload = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            identity = new JSONObject(payload).getJSONObject("grants").getString("identity");
        } catch (Exception e) {
            listener.onError(new ErrorInfo(20101, "Invalid Access Token"));
            return;
        }
        ChatClient client = new ChatClient(identity);
        clients.add(client);
        listener.onSuccess(client);
    }

    public String getMyIdentity() { return identity; }

    public Channels getChannels() { return channelsView; }

    /** Sets the listener and replays the synchronization of this client's channels to it. */
    public void setListener(ChatClientListener listener) {
        this.listener = listener;
        listener.onClientSynchronization(SynchronizationStatus.STARTED);
        for (Channel channel : channelsView.getSubscribedChannels()) listener.onChannelAdded(channel);
        listener.onClientSynchronization(SynchronizationStatus.COMPLETED);
    }

    public void registerFCMToken(String token, StatusListener listener) {
        fcmToken = token;
        listener.onSuccess();
    }

    public void unregisterFCMToken(String token, StatusListener listener) {
        if (token != null && token.equals(fcmToken)) fcmToken = null;
        listener.onSuccess();
    }

    public void shutdown() {
        clients.remove(this);
        listener = null;
    }

    Channel view(Channel.Data data) {
        Channel view = views.get(data.sid);
        if (view == null) {
            view = new Channel(data, this);
            views.put(data.sid, view);
            data.views.add(view);
        }
        return view;
    }

    static void added(Channel.Data data, String identity) {
        for (ChatClient c : clients) if (c.identity.equals(identity) && c.listener != null) c.listener.onChannelAdded(c.view(data));
    }

    static void deleted(Channel.Data data, String identity) {
        for (ChatClient c : clients) if (c.identity.equals(identity) && c.listener != null) c.listener.onChannelDeleted(c.view(data));
    }

    static void updated(Channel.Data data) {
        for (ChatClient c : clients) if (c.listener != null && data.members.containsKey(c.identity)) c.listener.onChannelUpdated(c.view(data));
    }
}
