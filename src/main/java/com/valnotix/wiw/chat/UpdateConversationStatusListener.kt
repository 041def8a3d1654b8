/*
 * Handles the result of changing a conversation's title. On success it attaches an
 * UpdateParticipantsConversationListener with sendUpdate set. That listener receives the desired
 * participants, the view model, the conversation's participant list read at that moment, and the
 * owner's repository, database, current user and scope. On failure it calls the default onError
 * and logs the message.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.chat.conversation.ConversationVM
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.twilio.conversations.Conversation
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import timber.log.Timber

class UpdateConversationStatusListener(
  private val twilioConversation: Conversation,
  private val participants: List<ParticipantVM>,
  private val conversationVm: ConversationVM,
  private val owner: WorkChatLifecycleOwner
  ) : StatusListener {

    override fun onSuccess() {
      Timber.d("WorkchatLifecycle: changed title")
      twilioConversation.addListener(WorkChatLifecycleOwner.UpdateParticipantsConversationListener(participants, conversationVm,
        twilioConversation.participantsList,
        owner.participantsRepository, owner.workChatDatabase,
        owner.currentUser, owner.scope, sendUpdate = true))
    }

    override fun onError(errorInfo: ErrorInfo?) {
      super.onError(errorInfo)
      Timber.d("WorkchatLifecycle: Failed to change title. Status: ${errorInfo?.message}")
    }
}
