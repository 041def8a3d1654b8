/*
 * Handles the result of adding one participant to a Twilio conversation and logs each outcome.
 * Only a callback whose index reaches the last position of the owning listener's participants list
 * emits a status update on that listener's flow and sends a ChannelCreatedEvent with the
 * conversation sid.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.twilio.conversations.Conversation
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import timber.log.Timber

class AddParticipantStatusListener(
  val user: ParticipantVM,
  private val index: Int,
  private val listener: WorkChatLifecycleOwner.AddParticipantsConversationListener,
  private val conversation: Conversation
) : StatusListener {

  override fun onSuccess() {
    Timber.d("WorkchatLifecycle: Added participant: ${user.fullName}.")
    // With three participants, size minus one is 2, so only index 2 or above fires; which callback
    // completes first is not checked.
    if (index >= listener.participants.size - 1) {
      listener.updateFlow.tryEmit(TwilioEvent.ConversationUpdated(conversation, Conversation.UpdateReason.STATUS))
      SharedEventFlow.sendEvent(ChannelCreatedEvent(conversation.sid))
    }
  }

  override fun onError(errorInfo: ErrorInfo?) {
    super.onError(errorInfo)
    Timber.d("WorkchatLifecycle: Failed to add: ${user.fullName}. Status: ${errorInfo?.message}")
  }
}
