/*
 * Data class pairing a nullable conversation and participant, and equality compares both fields.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.Participant

data class TypingEndedEvent(val conversation: Conversation?, val participant: Participant?)
