/*
 * Logs every event from the work-chat lifecycle owner's Twilio event stream on an IO-dispatched
 * scope. invoke() starts one collecting coroutine, and the job field stops a second collector from
 * starting while the first is still active. Consecutive duplicate events are dropped before
 * logging. Error events go to error-level logging and all other events to verbose. A failure or
 * normal end of the stream is logged once.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

class WorkChatLoggingUseCase(
    coroutineContextProvider: CoroutineContextProvider,
    private val workChatLifecycleOwner: WorkChatLifecycleOwner
) : WorkChatUseCase {
    /**
     * The scope comes from the injected provider, so its lifetime and cancellation are controlled
     * outside this class.
     */
    private val scope: CoroutineScope = coroutineContextProvider.createScope(Dispatchers.IO)
    private var job: Job? = null
    override fun invoke() {
        Timber.v("WorkChatUseCase WorkChatLoggingUseCase.invoke() ${hashCode()}")
        // This returns early only while a collector is running; after the job completes or is
        // cancelled, the next call launches a fresh one.
        if (job?.isActive == true) return
        job = scope.launch {
            try {
                // Only back-to-back equal events are suppressed, as judged by TwilioEvent
                // equality, so the same event repeated later with others in between is logged
                // again.
                workChatLifecycleOwner.twilioEvents.distinctUntilChanged().collect {
                    when (it) {
                        TwilioEvent.Unknown,
                        TwilioEvent.TokenExpired,
                        TwilioEvent.TokenAboutToExpire,
                        is TwilioEvent.ConversationsClientSuccess,
                        TwilioEvent.NotificationSubscribed,
                        is TwilioEvent.NotificationFailed,
                        is TwilioEvent.NewMessageNotification,
                        is TwilioEvent.AddedToConversationNotification,
                        is TwilioEvent.RemovedFromConversationNotification,
                        is TwilioEvent.UserUpdate,
                        is TwilioEvent.ConversationAdded,
                        is TwilioEvent.UserSubscribed,
                        is TwilioEvent.UserUnsubscribed,
                        is TwilioEvent.ConversationUpdated,
                        is TwilioEvent.ParticipantUpdated,
                        is TwilioEvent.ConnectionStateChange,
                        is TwilioEvent.ClientSynchronization,
                        is TwilioEvent.SynchronizationChanged,
                        is TwilioEvent.TypingStarted,
                        is TwilioEvent.TypingEnded,
                        is TwilioEvent.MessageDeleted,
                        is TwilioEvent.MessageUpdated,
                        is TwilioEvent.ParticipantDeleted,
                        is TwilioEvent.ConversationDeleted,
                        is TwilioEvent.ParticipantAdded,
                        is TwilioEvent.MessageAdded,
                        is TwilioEvent.ConversationSynchronizationChange ->
                            Timber.v("WorkchatLifecycle: ${workChatLifecycleOwner.hashCode()} $it")
                        is TwilioEvent.Error -> Timber.e(it.toString())
                    }
                }
                // This is reached only if the event flow completes normally.
                Timber.v("twilioEvents flow success")
            } catch (e: Throwable) {
                // Cancelling the scope ends collection with a CancellationException, which is also
                // caught here and logged as an error.
                Timber.e(e, "twilioEvents flow error")
            }
        }
    }
}
