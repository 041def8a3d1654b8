// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

public interface ChannelListener {
    default void onMessageAdded(Message message) {}

    default void onMemberAdded(Member member) {}

    default void onMemberUpdated(Member member) {}

    default void onMemberDeleted(Member member) {}

    default void onTypingStarted(Channel channel, Member member) {}

    default void onTypingEnded(Channel channel, Member member) {}

    default void onSynchronizationChanged(Channel channel) {}
}
