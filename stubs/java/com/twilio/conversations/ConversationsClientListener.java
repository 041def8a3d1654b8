// Stand-in for Twilio Conversations (com.twilio:conversations-android): not served by the registry; holds only the members this project calls.
package com.twilio.conversations;

import com.twilio.util.ErrorInfo;

public interface ConversationsClientListener {
    default void onConversationAdded(Conversation conversation) {}

    default void onConversationUpdated(Conversation conversation, Conversation.UpdateReason reason) {}

    default void onConversationDeleted(Conversation conversation) {}

    default void onConversationSynchronizationChange(Conversation conversation) {}

    default void onError(ErrorInfo errorInfo) {}

    default void onUserUpdated(User user, User.UpdateReason reason) {}

    default void onUserSubscribed(User user) {}

    default void onUserUnsubscribed(User user) {}

    default void onClientSynchronization(ConversationsClient.SynchronizationStatus status) {}

    default void onNewMessageNotification(String conversationSid, String messageSid, long messageIndex) {}

    default void onAddedToConversationNotification(String conversationSid) {}

    default void onRemovedFromConversationNotification(String conversationSid) {}

    default void onNotificationSubscribed() {}

    default void onNotificationFailed(ErrorInfo errorInfo) {}

    default void onConnectionStateChange(ConversationsClient.ConnectionState state) {}

    /**
     * The stub client never calls this or onTokenAboutToExpire, since its tokens do not expire.
     * The real SDK signals both.
     */
    default void onTokenExpired() {}

    default void onTokenAboutToExpire() {}
}
