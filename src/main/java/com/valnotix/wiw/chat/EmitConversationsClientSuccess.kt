/*
 * Suspends until the owner's state flow accepts a success event carrying the ready conversations
 * client.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.ConversationsClient

internal suspend fun emitConversationsClientSuccess(owner: WorkChatLifecycleOwner, conversationsClient: ConversationsClient) {
  owner.stateFlow.emit(TwilioEvent.ConversationsClientSuccess(conversationsClient))
}
