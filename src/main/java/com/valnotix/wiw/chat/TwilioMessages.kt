/*
 * Sealed result type whose one case pairs a conversation with a message list.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.Message

sealed class TwilioMessages {

	class OnMessagesLoad(conversation: Conversation, messages: List<Message>) : TwilioMessages()

}
