/*
 * Reacts to the result of joining a conversation. On success it attaches an
 * AddParticipantsConversationListener and registers a flow listener in the owner's maps, keyed by
 * conversation sid. On error it logs the failure and emits an error event from the owner's scope.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.chat.participant.ParticipantVM
import com.twilio.conversations.Conversation
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import kotlinx.coroutines.launch
import timber.log.Timber

class JoinConversationListener(
  private val conversation: Conversation,
  private val otherParticipants: List<ParticipantVM>?,
  private val owner: WorkChatLifecycleOwner

) : StatusListener {
  override fun onSuccess() {
    Timber.d("WorkchatLifecycle: Joined conversation successfully")
    // This listener is added on every successful join, outside the sid check, and a null
    // participant list becomes an empty one.
    conversation.addListener(WorkChatLifecycleOwner.AddParticipantsConversationListener(otherParticipants ?: listOf(), owner.stateFlow))
    // The sid check keeps one FlowConversationListener per conversation, so a repeated join does
    // not register a second one and deliver its events twice.
    if (!owner.conversationListenersMap.containsKey(conversation.sid)) {
      val listener = FlowConversationListener(scope = owner.scope, stateFlow = owner.stateFlow)
      conversation.addListener(listener)
      owner.conversationListenersMap[conversation.sid] = listener
      owner.conversationsMap[conversation.sid] = conversation
    }
  }

  override fun onError(errorInfo: ErrorInfo) {
    Timber.e("Error joining conversation: ${errorInfo.message}")
    // onError cannot suspend, so the suspending emit is launched in the owner's scope.
    owner.scope.launch {
      owner.stateFlow.emit(TwilioEvent.Error(errorInfo))
    }
  }
}
