// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The channels one client sees. */
public class Channels {
    private final ChatClient client;

    Channels(ChatClient client) { this.client = client; }

    public class ChannelBuilder {
        private Channel.ChannelType type = Channel.ChannelType.PUBLIC;
        private JSONObject attributes = new JSONObject();
        private String friendlyName = "";

        public ChannelBuilder withType(Channel.ChannelType type) { this.type = type; return this; }

        public ChannelBuilder withAttributes(JSONObject attributes) { this.attributes = attributes; return this; }

        public ChannelBuilder withFriendlyName(String friendlyName) { this.friendlyName = friendlyName; return this; }

        /** Creates the channel with its creator as the first member. */
        public void build(CallbackListener<Channel> listener) {
            Channel.Data data = new Channel.Data(ChatClient.newSid("CH"), friendlyName, attributes, type);
            data.members.put(client.getMyIdentity(), new Member(client.getMyIdentity()));
            ChatClient.channels.put(data.sid, data);
            listener.onSuccess(client.view(data));
            ChatClient.added(data, client.getMyIdentity());
        }
    }

    public ChannelBuilder channelBuilder() { return new ChannelBuilder(); }

    public void getChannel(String sid, CallbackListener<Channel> listener) {
        Channel.Data data = ChatClient.channels.get(sid);
        if (data == null) {
            listener.onError(new ErrorInfo(50300, "Channel not found"));
            return;
        }
        listener.onSuccess(client.view(data));
    }

    /** Channels this client's identity is a member of. */
    public List<Channel> getSubscribedChannels() {
        List<Channel> mine = new ArrayList<>();
        for (Channel.Data data : ChatClient.channels.values()) {
            if (data.members.containsKey(client.getMyIdentity())) mine.add(client.view(data));
        }
        return mine;
    }
}
