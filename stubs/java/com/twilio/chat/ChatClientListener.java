// Stand-in for Twilio Programmable Chat (com.twilio:chat-android): not served by the registry; only the members this app calls.
package com.twilio.chat;

public interface ChatClientListener {
    default void onChannelAdded(Channel channel) {}

    default void onChannelUpdated(Channel channel) {}

    default void onChannelDeleted(Channel channel) {}

    default void onChannelSynchronizationChange(Channel channel) {}

    default void onClientSynchronization(ChatClient.SynchronizationStatus status) {}
}
