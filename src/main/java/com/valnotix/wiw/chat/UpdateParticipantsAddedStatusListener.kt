/*
 * Handles the result of adding one participant during a participant update. On success it asks the
 * owning UpdateParticipantsConversationListener to reconcile its view model against the
 * conversation's current participants and the originally requested list. Failures are only logged
 * after the default onError runs.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.chat.participant.ParticipantVM
import com.twilio.conversations.Conversation
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import timber.log.Timber

class UpdateParticipantsAddedStatusListener(
  private val vmParticipant: ParticipantVM,
  private val listener: WorkChatLifecycleOwner.UpdateParticipantsConversationListener,
  private val conversation: Conversation
  ) : StatusListener {

    override fun onSuccess() {
        Timber.d("WorkchatLifecycle: Added participant: ${vmParticipant.fullName}.")
        // The null check guards the force-unwrap below; without a view model the success is only
        // logged.
        if (listener.conversationVm != null)
          listener.updateParticipantsForConversation(
          listener.conversationVm!!, conversation.participantsList,
          listener.originalParticipants
        )
    }

    override fun onError(errorInfo: ErrorInfo?) {
      super.onError(errorInfo)
      Timber.d("WorkchatLifecycle: Failed to add: ${vmParticipant.fullName}. Status: ${errorInfo?.message}")
    }
}
