/*
 * Keeps one process-wide Twilio ConversationsClient that other code reads after a caller has
 * stored it.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.ConversationsClient

object ConversationsClientHolder {
    private var conversationsClient: ConversationsClient? = null

    /**
     * Replaces any client stored before.
     */
    fun setConversationsClient(conversationsClient: ConversationsClient) {
        this.conversationsClient = conversationsClient
    }

    // Null until a client has been set
    fun getConversationsClient(): ConversationsClient? {
        return conversationsClient
    }
}
