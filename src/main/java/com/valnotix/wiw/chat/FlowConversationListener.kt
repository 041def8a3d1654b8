/*
 * Bridges Twilio conversation callbacks into a coroutine shared flow. Each callback logs its
 * arguments, wraps them unchanged in the matching TwilioEvent and emits that event from a new
 * coroutine in the given scope. Collectors of the shared flow get message, participant, typing and
 * synchronization events without registering with Twilio themselves. The listener keeps no state
 * besides the scope and the flow it was built with.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The scope must stay active while this listener is registered; once the scope is cancelled,
 * launch runs nothing and events are lost.
 */
class FlowConversationListener(
    private val scope: CoroutineScope,
    private val stateFlow: MutableSharedFlow<TwilioEvent>
) : ConversationListener {
    override fun onMessageAdded(message: Message?) {
        Timber.v("WorkchatLifecycle: onMessageAdded(${message.readableString()})")
        // Emitting in a launched coroutine lets this non-suspending callback return at once, even
        // if emit suspends on a full buffer; separate launches are not guaranteed to emit in
        // callback order on a multi-threaded dispatcher.
        scope.launch {
            // Nullable arguments go into the event as they are, so collectors must handle null.
            stateFlow.emit(TwilioEvent.MessageAdded(message))
        }
    }

    override fun onMessageUpdated(message: Message?, reason: Message.UpdateReason?) {
        Timber.v("WorkchatLifecycle: onMessageUpdated(${message.readableString()}, $reason)")
        scope.launch {
            stateFlow.emit(TwilioEvent.MessageUpdated(message, reason))
        }
    }

    override fun onMessageDeleted(message: Message?) {
        Timber.v("WorkchatLifecycle: onMessageDeleted(${message.readableString()})")
        scope.launch {
            stateFlow.emit(TwilioEvent.MessageDeleted(message))
        }
    }

    override fun onParticipantAdded(participant: Participant?) {
        Timber.v("WorkchatLifecycle: onParticipantAdded(${participant.readableString()})")
        scope.launch {
            stateFlow.emit(TwilioEvent.ParticipantAdded(participant))
        }
    }

    override fun onParticipantUpdated(participant: Participant?, reason: Participant.UpdateReason?) {
        Timber.v("WorkchatLifecycle: onParticipantUpdated(${participant.readableString()}, $reason)")
        scope.launch {
            stateFlow.emit(TwilioEvent.ParticipantUpdated(participant, reason))
        }
    }

    override fun onParticipantDeleted(participant: Participant?) {
        Timber.v("WorkchatLifecycle: onParticipantDeleted(${participant.readableString()})")
        scope.launch {
            stateFlow.emit(TwilioEvent.ParticipantDeleted(participant))
        }
    }

    override fun onTypingStarted(conversation: Conversation?, participant: Participant?) {
        Timber.v("WorkchatLifecycle: onTypingStarted(${conversation.readableString()}, ${participant.readableString()})")
        scope.launch {
            stateFlow.emit(TwilioEvent.TypingStarted(conversation, participant))
        }
    }

    override fun onTypingEnded(conversation: Conversation?, participant: Participant?) {
        Timber.v("WorkchatLifecycle: onTypingEnded(${conversation.readableString()}, ${participant.readableString()})")
        scope.launch {
            stateFlow.emit(TwilioEvent.TypingEnded(conversation, participant))
        }
    }

    override fun onSynchronizationChanged(conversation: Conversation?) {
        // Logs the new synchronization status next to the conversation, or null when no
        // conversation is given.
        Timber.v("WorkchatLifecycle: onSynchronizationChanged(${conversation?.synchronizationStatus}): ${conversation.readableString()}")
        scope.launch {
            stateFlow.emit(TwilioEvent.SynchronizationChanged(conversation))
        }
    }
}
