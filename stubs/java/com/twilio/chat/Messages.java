// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages of one channel, oldest first, and this client's read position. */
public class Messages {
    private final Channel channel;

    Messages(Channel channel) { this.channel = channel; }

    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        List<Message> all = channel.data.messages;
        listener.onSuccess(new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size())));
    }

    /** Up to count messages ending at index (inclusive). */
    public void getMessagesBefore(long index, int count, CallbackListener<List<Message>> listener) {
        List<Message> before = new ArrayList<>();
        for (Message m : channel.data.messages) if (m.getMessageIndex() <= index) before.add(m);
        listener.onSuccess(new ArrayList<>(before.subList(Math.max(0, before.size() - count), before.size())));
    }

    public Long getLastConsumedMessageIndex() {
        Member me = channel.me();
        return me == null ? null : me.getLastConsumedMessageIndex();
    }

    /**
     * The listener gets back the index that was passed in, whereas the Twilio SDK answers this
     * call with the count of messages still left unconsumed.
     */
    public void setLastConsumedMessageIndexWithResult(long index, CallbackListener<Long> listener) {
        Member me = channel.me();
        if (me == null) {
            listener.onError(new ErrorInfo(50400, "User not member of channel"));
            return;
        }
        me.consumed(index);
        listener.onSuccess(index);
        for (Channel view : channel.data.views) view.dispatch(l -> l.onMemberUpdated(me));
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        Member me = channel.me();
        if (me == null) {
            listener.onError(new ErrorInfo(50400, "User not member of channel"));
            return;
        }
        Message message;
        synchronized (channel.data) {
            message = new Message(channel.data.messages.size(), me.getIdentity(), options);
            channel.data.messages.add(message);
        }
        listener.onSuccess(message);
        for (Channel view : channel.data.views) view.dispatch(l -> l.onMessageAdded(message));
    }
}
