// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/** One client's view of a channel; equal to every view of the same channel sid. */
public class Channel implements Parcelable {
    public enum ChannelType { PUBLIC, PRIVATE }

    public enum ChannelStatus { INVITED, JOINED, NOT_PARTICIPATING }

    /** The channel itself, shared by the views of all clients. */
    static class Data {
        final String sid;
        final ChannelType type;
        final JSONObject attributes;
        String friendlyName;
        final Map<String, Member> members = new ConcurrentHashMap<>();
        final List<Message> messages = new CopyOnWriteArrayList<>();
        final List<Channel> views = new CopyOnWriteArrayList<>();

        Data(String sid, String friendlyName, JSONObject attributes, ChannelType type) {
            this.sid = sid;
            this.friendlyName = friendlyName;
            this.attributes = attributes;
            this.type = type;
        }
    }

    interface Event { void on(ChannelListener listener); }

    final Data data;
    private final ChatClient client;
    private final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();

    Channel(Data data, ChatClient client) {
        this.data = data;
        this.client = client;
    }

    public String getSid() { return data.sid; }

    public String getFriendlyName() { return data.friendlyName; }

    public JSONObject getAttributes() { return data.attributes; }

    public ChannelType getType() { return data.type; }

    public ChannelStatus getStatus() {
        // Only JOINED or NOT_PARTICIPATING comes back from this stub; INVITED is never reported
        // here, whereas the Twilio SDK reports it for a user who has been invited but has not
        // joined.
        return me() != null ? ChannelStatus.JOINED : ChannelStatus.NOT_PARTICIPATING;
    }

    public Members getMembers() { return new Members(this); }

    public Messages getMessages() { return new Messages(this); }

    public void getMembersCount(CallbackListener<Long> listener) {
        listener.onSuccess((long) data.members.size());
    }

    public void addListener(ChannelListener listener) { listeners.add(listener); }

    public void join(StatusListener listener) {
        if (client == null) {
            listener.onError(new ErrorInfo(50107, "Client is not connected"));
            return;
        }
        getMembers().addByIdentity(client.getMyIdentity(), listener);
    }

    public void leave(StatusListener listener) {
        Member me = me();
        if (me == null) {
            listener.onError(new ErrorInfo(50400, "User not member of channel"));
            return;
        }
        data.members.remove(me.getIdentity());
        listener.onSuccess();
        for (Channel view : data.views) view.dispatch(l -> l.onMemberDeleted(me));
        ChatClient.deleted(data, me.getIdentity());
    }

    public void setFriendlyName(String friendlyName, StatusListener listener) {
        data.friendlyName = friendlyName;
        listener.onSuccess();
        for (Channel view : data.views) view.dispatch(l -> l.onSynchronizationChanged(view));
        ChatClient.updated(data);
    }

    /** Tells the other views that this member is typing; typing ends after five seconds. */
    public void typing() {
        Member me = me();
        if (me == null) return;
        for (Channel view : data.views) {
            if (view == this) continue;
            view.dispatch(l -> l.onTypingStarted(view, me));
            new Handler(Looper.getMainLooper()).postDelayed(() -> view.dispatch(l -> l.onTypingEnded(view, me)), 5000);
        }
    }

    Member me() {
        return client == null ? null : data.members.get(client.getMyIdentity());
    }

    void dispatch(Event event) {
        for (ChannelListener l : new ArrayList<>(listeners)) event.on(l);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Channel && ((Channel) obj).data.sid.equals(data.sid);
    }

    @Override
    public int hashCode() { return data.sid.hashCode(); }

    @Override
    public int describeContents() { return 0; }

    /** Only the sid and the identity travel; reading finds the channel again in this process. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(data.sid);
        parcel.writeString(client == null ? null : client.getMyIdentity());
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            String sid = in.readString();
            String identity = in.readString();
            Data data = ChatClient.channels.get(sid);
            if (data == null) data = new Data(sid, "", new JSONObject(), ChannelType.PRIVATE);
            for (ChatClient c : ChatClient.clients) if (c.getMyIdentity().equals(identity)) return c.view(data);
            return new Channel(data, null);
        }

        @Override
        public Channel[] newArray(int size) { return new Channel[size]; }
    };
}
