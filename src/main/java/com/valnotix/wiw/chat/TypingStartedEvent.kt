/*
 * Data class holding a nullable conversation and participant, compared field by field in equals.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.Participant

data class TypingStartedEvent(val conversation: Conversation?, val participant: Participant?)
