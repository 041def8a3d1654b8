/*
 * Handles the result of removing one Twilio participant during a participant update. On success it
 * has the owning UpdateParticipantsConversationListener reconcile its view model with the
 * conversation's current participants and the original list. On failure it logs, posts a
 * ChannelErrorEvent to RxBus2 and then calls the default onError.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.bus.RxBus2
import com.twilio.conversations.Conversation
import com.twilio.conversations.Participant
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import timber.log.Timber

class UpdateParticipantsRemovedStatusListener(
    private val participant: Participant,
    private val listener: WorkChatLifecycleOwner.UpdateParticipantsConversationListener,
    private val conversation: Conversation
    ) : StatusListener {

    override fun onSuccess() {
        Timber.d("WorkchatLifecycle: removed participant: ${participant.identity}.")
        // The null check guards the force-unwrap; without a view model only the log runs.
        if (listener.conversationVm != null)
    listener.updateParticipantsForConversation(
    listener.conversationVm!!, conversation.participantsList,
    listener.originalParticipants
    )
    }

    override fun onError(errorInfo: ErrorInfo?) {
        Timber.d("WorkchatLifecycle: Failed to removed: ${participant.identity}. Status: ${errorInfo?.message}")
        RxBus2.send(ChannelErrorEvent(error = errorInfo))
        super.onError(errorInfo)
    }
  }
