package com.valnotix.wiw.chat.twilio;

import com.valnotix.wiw.di.AuthScope;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * Unread message counts per conversation id. WorkChatMessagingClient counts each message from
 * someone else that arrives outside the conversation on screen; opening a conversation clears its
 * count.
 */
@AuthScope
public class WorkChatUnreadCountCache {
    private final Map<String, Integer> unreadCounts = new ConcurrentHashMap<>();

    @Inject
    public WorkChatUnreadCountCache() {
    }

    public int getConversationUnreadCount(String conversationId) {
        Integer count = unreadCounts.get(conversationId);
        return count == null ? 0 : count;
    }

    public void addUnreadMessage(String conversationId) {
        unreadCounts.merge(conversationId, 1, Integer::sum);
    }

    public void setConversationRead(String conversationId) {
        unreadCounts.remove(conversationId);
    }

    /**
     * Sum of the unread counts of all conversations.
     */
    public int getUnreadCount() {
        int total = 0;
        for (int count : unreadCounts.values()) {
            total += count;
        }
        return total;
    }
}
