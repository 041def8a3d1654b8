/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each incoming message is sorted by
 * whether any data value mentions "twilio": such messages become work-chat notifications only
 * while the Stream work-chat feature is off, and all others go to FcmMessagePresenter. A work-chat
 * notification needs a login token or a positive user id, a known payload type, and chat alerts
 * switched on. If the chat lifecycle is not connected, a conversations client is created on an IO
 * coroutine and the notification waits for its first completed sync. New tokens are passed to
 * RegistrationIntentService as queued work.
 */
package com.valnotix.wiw.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.chat.ChatNotificationManager
import com.valnotix.wiw.chat.ConversationsClientHolder
import com.valnotix.wiw.chat.TwilioEvent
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.NotificationPayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class FcmListenerService : FirebaseMessagingService() {
    companion object {
        private val LOGTAG = FcmListenerService::class.java.simpleName

        const val NOTIFICATION_ACTION = "com.valnotix.wiw.chat.twilio.NOTIFICATION"
        /**
         * matches() needs the whole string to fit, so the leading and trailing .* allow "twilio"
         * anywhere; the match is case-sensitive, so "Twilio" does not count.
         */
        const val TWILIO_REGEX = ".*twilio.*"
    }

    init {
        // Initializers run in declaration order, so this injection must stay above the scope
        // property, which reads coroutineContextProvider and would throw
        // UninitializedPropertyAccessException otherwise.
        Injector.userComponent.inject(this)
    }

    @Inject
    lateinit var workChatPreferences: WorkChatPreferences

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var coroutineContextProvider: CoroutineContextProvider

    @Inject
    lateinit var workChatLifecycleOwner: WorkChatLifecycleOwner

    @Inject
    lateinit var chatNotificationManager: ChatNotificationManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var loginTokenRepository: LoginTokenRepository

    @Inject
    lateinit var presenter: FcmMessagePresenter

    private val scope = coroutineContextProvider.createScope(Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val intent = RegistrationIntentService.newRegisterIntent(this, token)
        RegistrationIntentService.enqueueWork(this, intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {

        // Re-injects the fields from whatever userComponent the Injector holds at the moment each
        // message arrives.
        Injector.userComponent.inject(this)

        // Only values are checked, not keys; a value "a.twilio.b" makes this true, while a key
        // containing twilio does not.
        val isTwilioMessage = message.data.values.any {
            it.matches(Regex(TWILIO_REGEX))
        }
        // A Twilio message while Stream work chat is enabled matches neither branch and is
        // dropped.
        if (isTwilioMessage && !featureRouter.isStreamWorkChatEnabled()) {

            displayWorkChatNotification(message.data)
        } else if (!isTwilioMessage) {
            presenter.handleFcmMessage(message.data)
        }

    }

    override fun onSendError(msgId: String, exception: Exception) {
        // Only the exception is reported; msgId is not included in the log.
        CrashlyticsLog.e(FcmListenerService::class.java.simpleName, "Send error: ${exception.message}", exception)
    }

    private fun displayWorkChatNotification(data: Map<String, String>) {

        Timber.v("WorkchatLifecycle: displayWorkChatNotification($data)")

        // Stops only when both are missing; a token alone, or a user id of 1 or more alone, lets
        // the notification continue.
        if (loginTokenRepository.getCurrentLoginToken() == null && appPreferences.currentUserId <= 0) {
            return
        }
        val payload = NotificationPayload(data)

        // Payloads the Twilio library cannot classify produce no notification.
        if (payload.type == NotificationPayload.Type.UNKNOWN) {
            return
        }

        if (!workChatPreferences.alertNotificationsEnabled() || !workChatPreferences.isChatEnabled()) {
            Log.d(LOGTAG, "Blocking notification due to global app setting")
            return
        }

        // When no connection exists, the notification is deferred until a new client finishes
        // synchronizing.
        if (!workChatLifecycleOwner.isConnected) {
            Timber.d("WorkchatLifecycle: ${workChatLifecycleOwner.hashCode()} creating new conversations client")

            // Create a new conversations client and show the notification once it has synchronized
            scope.launch {
                // runCatching catches any failure from client creation or collection; it is logged
                // and no notification appears.
                runCatching {
                    workChatLifecycleOwner.createConversationsClient()
                    // combine emits only after both event types have arrived once. The collection
                    // ends at the first COMPLETED sync, so the notification is shown once.
                    workChatLifecycleOwner.twilioEvents.filterIsInstance<TwilioEvent.ConversationsClientSuccess>().combine(
                        workChatLifecycleOwner.twilioEvents.filterIsInstance<TwilioEvent.ClientSynchronization>(),
                        ::Pair
                    ).first { (_, syncStatus) ->
                        syncStatus.status == ConversationsClient.SynchronizationStatus.COMPLETED
                    }
                    showNotification(payload)
                }.onFailure {
                    Timber.e(it, "WorkchatLifecycle: failed to show notification")
                }
            }

        } else {
            Timber.d("WorkchatLifecycle:  ${workChatLifecycleOwner.hashCode()} existing conversations client found")
            showNotification(payload)
        }
    }

    private fun showNotification(payload: NotificationPayload) {
        Timber.v("WorkchatLifecycle: showNotification($payload), conversationsClient: ${ConversationsClientHolder.getConversationsClient()}")

        // Without a held client, handleNotification is skipped, but the notification is still
        // created below.
        ConversationsClientHolder.getConversationsClient()?.run {
            this.handleNotification(payload)
        }
        chatNotificationManager.create(payload)
    }

}
