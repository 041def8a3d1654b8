/*
 * Scrolls the message list to the bottom 200 ms after a conversation update reports a new last
 * message.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.TwilioEvent
import com.twilio.conversations.Conversation

fun ChannelDetailFragment.onConversationUpdated(updated: TwilioEvent.ConversationUpdated) {
    if (updated.reason == Conversation.UpdateReason.LAST_MESSAGE) {
        binding.messageRecycler.postDelayed(
            {
                smoothScrollToBottom()
            },
            200
        )
    }
}
