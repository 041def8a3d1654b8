// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

/** The members of one channel. */
public class Members {
    private final Channel channel;

    Members(Channel channel) { this.channel = channel; }

    public List<Member> getMembersList() { return new ArrayList<>(channel.data.members.values()); }

    public void addByIdentity(String identity, StatusListener listener) {
        if (channel.data.members.containsKey(identity)) {
            listener.onError(new ErrorInfo(50404, "Member already exists"));
            return;
        }
        Member member = new Member(identity);
        channel.data.members.put(identity, member);
        listener.onSuccess();
        for (Channel view : channel.data.views) view.dispatch(l -> l.onMemberAdded(member));
        ChatClient.added(channel.data, identity);
    }
}
