/*
 * Turns an incoming chat push payload into a system notification. The payload is dropped unless
 * the shouldSend flag is set and its conversation is known to the lifecycle owner and fully
 * synchronized. If it passes, a coroutine on the IO scope loads the conversation, rewrites the
 * message text, and collects an avatar flow. Each emitted avatar posts a notification tagged by
 * conversation id. The avatar flow is backed by a Glide callback and shares the same scope.
 */
package com.valnotix.wiw.chat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.media.RingtoneManager
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.chat.conversation.ConversationAvatar
import com.valnotix.wiw.chat.conversation.ConversationVM
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.chat.message.MessageRepository
import com.valnotix.wiw.di.AuthScope
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.analytics.ChatLaunchSource
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.registerNotificationChannels
import com.twilio.conversations.Conversation
import com.twilio.conversations.NotificationPayload
import com.cynovio.core.model.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

@AuthScope
class ChatNotificationManager(
    private val app: CynoVioApplication,
    private val account: Account,
    private val workchatChannelRepository: WorkchatChannelRepository,
    private val messageRepository: MessageRepository,
    private val workChatLifecycleOwner: WorkChatLifecycleOwner,
    coroutineContextProvider: CoroutineContextProvider
) {
    /**
     * A single IO scope is used both for the per-payload work in create and for the Glide
     * callbacks that push the loaded avatar into the flow.
     */
    private val scope = coroutineContextProvider.createScope(Dispatchers.IO)
    /**
     * This is a public mutable switch. While it is false, create only logs the payload and shows
     * nothing.
     */
    var shouldSend = true
    fun create(payload: NotificationPayload) {
        Timber.v("WorkchatLifecycle: shouldSend=$shouldSend notification=${payload.toReadableString()}")
        if (shouldSend) {
            // A null lookup result, or any sync status other than ALL, drops the payload silently
            // with no later retry.
            workChatLifecycleOwner.getConversation(payload.conversationSid)?.let {
                if (it.synchronizationStatus == Conversation.SynchronizationStatus.ALL) {
                    scope.launch(Dispatchers.IO) {
                        // Failures from the repository lookup or message formatting are swallowed
                        // here. A null conversation also ends the work without a notification.
                        runCatching {
                            workchatChannelRepository.getConversationBySid(payload.conversationSid)?.let { conversation ->
                                val notificationMessage =
                                    getNotificationMessage(conversation, false, payload.body)

                                try {
                                    // Every emitted drawable posts a notification. A null
                                    // emission, such as a missing drawable resource, falls back to
                                    // the default icon. The flow closes after one emission, so
                                    // normally one notification is shown per payload.
                                    getIcon(conversation).collectLatest {
                                        if (it != null) {
                                            Timber.v("WorkchatLifecycle: showNotification(${conversation.hashCode()}, null, ${conversation.id}, ${conversation.friendlyName}, $notificationMessage, $it)")
                                            // The conversation's hash code becomes the
                                            // PendingIntent request code. The group key is null,
                                            // so no grouping is applied.
                                            showNotification(conversation.hashCode(), null, conversation.id, conversation.friendlyName, notificationMessage, it)
                                        } else {
                                            Timber.v("WorkchatLifecycle: showNotification(${conversation.hashCode()}, null, ${conversation.id}, ${conversation.friendlyName}, $notificationMessage, ${getDefaultIcon()})")
                                            showNotification(conversation.hashCode(), null, conversation.id, conversation.friendlyName, notificationMessage, getDefaultIcon())
                                        }
                                    }
                                } catch(throwable: Throwable) {
                                    Timber.e(throwable, "WorkchatLifecycle: failed to get notification avatar")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getNotificationMessage(
        conversation: ConversationVM,
        isPictureImage: Boolean,
        message: String
    ): String {
        // One-on-one text drops everything up to the first colon. For example, "Ann: hi there"
        // gives index 3, then " hi there", then "hi there". With no colon, indexOf returns -1 and
        // substring(0) keeps the whole message. The trim removes spaces and control characters at
        // both ends.
        val newMessage: String = if (conversation.isOneOnOneConversation()) {
            val index = message.indexOf(":")

            val originalString = message.substring(index+1)
            originalString.trim { it <= ' ' }
        } else if (message.startsWith(TWILIO_SYSTEM_MESSAGE_PREFIX)) {
            // For example, "system: Bo joined" becomes the app name followed by ": Bo joined".
            // Note that replace rewrites every occurrence of the prefix, not only the leading one.
            message.replace(TWILIO_SYSTEM_MESSAGE_PREFIX, String.format("%s:", app.getString(R.string.app_name)))
        } else {
            message
        }

        // create always passes false here, so its text never gets the camera emoji.
        return if (isPictureImage) {
            "$newMessage ${CAMERA_EMOJI}"
        } else {
            newMessage
        }
    }

    /**
     * Emits the avatar of the conversation. Drawable avatars are sent once and the flow is closed;
     * URL avatars are loaded into a circular drawable through a Glide custom target, and the flow
     * is closed once the avatar is sent or fails to load.
     */
    private fun getIcon(conversation: ConversationVM): Flow<Drawable?> =
        callbackFlow {
            // The avatar kind is decided by the conversation using the current account and the
            // lifecycle owner. A resource-id avatar completes immediately; a URL avatar waits on
            // Glide.
            val avatar = conversation.getAvatar(account, workChatLifecycleOwner)
            when (avatar) {
                is ConversationAvatar.DrawableAvatar -> {
                    send(ContextCompat.getDrawable(app, avatar.id))
                    close()
                }
                is ConversationAvatar.UrlAvatar -> {
                    val target = object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // send suspends, so it runs in a coroutine rather than directly inside
                            // the Glide callback. If the flow was already closed or cancelled,
                            // send throws, and the failure is only logged.
                            scope.launch(Dispatchers.IO) {
                                runCatching {
                                    send(resource)
                                    close()
                                }.onFailure {
                                    Timber.e(it, "WorkchatLifecycle: failed to get avatar drawable for ${conversation.friendlyName}")
                                }.onSuccess {
                                    Timber.d("WorkchatLifecycle: success for avatar flow")
                                }.getOrDefault(getDefaultIcon())
                            }
                        }

                        // The flow closes without emitting, so the collector in create receives
                        // nothing and no notification is posted for this payload.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            close()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    }

                    Glide
                        .with(app)
                        .load(avatar.url)
                        .apply(RequestOptions.circleCropTransform())
                        .into(target)

                    // This keeps the flow open until the avatar is sent or fails to load. The block
                    // runs when the collector cancels or the flow is closed.
                    awaitClose {
                        Timber.v("getIcon flow closed")
                        // Clearing the target cancels any pending Glide request and releases its
                        // resource, whether the flow ended normally or the collector was
                        // cancelled.
                        Glide.with(app).clear(target)
                    }
                }
            }
        }.flowOn(Dispatchers.IO)

    @VisibleForTesting
    internal fun getDefaultIcon(): Drawable {
        // If ContextCompat returns null, the drawable is fetched again through Resources, so
        // callers always get a non-null Drawable.
        return ContextCompat.getDrawable(app, R.drawable.icon) ?: app.resources.getDrawable(R.drawable.icon)
    }

    /**
     * The vector is rasterized at its intrinsic size into an ARGB_8888 bitmap. The result is null
     * for null input or when the allocation runs out of memory.
     */
    private fun vectorToBitmap(drawable: VectorDrawable?): Bitmap? {
        if (drawable == null) {
            return null
        }

        return try {
            var bitmap: Bitmap? = null

            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    @VisibleForTesting
    internal fun showNotification(requestCode: Int, groupKey: String?, conversationId: String, title: String, message: String, largeIcon: Drawable) {
        // Channels are registered before every post so the channel id used below exists on Android
        // versions that require channels.
        registerNotificationChannels(app)

        // The tap opens home navigation on this conversation with a proper back stack. The request
        // code keeps each conversation's PendingIntent separate. FLAG_ONE_SHOT lets it fire once,
        // and FLAG_IMMUTABLE is required on newer Android versions.
        val resultPendingIntent = TaskStackBuilder.create(app)
            .addNextIntent(
                HomeNavigationActivity.IntentBuilder.WorkChatBuilder(app, ChatLaunchSource.ALERT)
                    .setChannelSid(conversationId)
                    .build()
                    .putExtra("type", "workchat")
            )
            .getPendingIntent(requestCode, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val color = ContextCompat.getColor(app, R.color.wiw_green)
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(app, "com.valnotix.wiw.workchatNotificationChannelId")
                .apply {
                    // toBitmap rasterizes the drawable, which for URL avatars is Glide's
                    // circle-cropped result.
                    setLargeIcon(largeIcon.toBitmap())
                    setSmallIcon(R.drawable.ic_notify)
                    setColor(color)
                    setContentTitle(title)
                    setContentText(message)
                    setAutoCancel(true)
                    setContentIntent(resultPendingIntent)
                    setSound(sound)
                    // The pattern is: no delay, vibrate 300 ms, pause 200 ms, vibrate 300 ms,
                    // pause 200 ms. The light blinks on for 100 ms and off for 1900 ms.
                    setVibrate(longArrayOf(0, 300, 200, 300, 200))
                    setLights(color, 100, 1900)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    if (!groupKey.isNullOrEmpty()) setGroup(groupKey)
                }

        val mNotificationManager =
            app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Tag conversationId with id 0 means a newer message in the same conversation replaces its
        // earlier notification instead of adding another one.
        mNotificationManager.notify(conversationId, 0, mBuilder.build())
    }

    companion object {
        private val LOGTAG = ChatNotificationManager::class.java.simpleName
        /**
         * U+1F4F7 lies outside the Basic Multilingual Plane, so toChars returns a surrogate pair
         * of two chars.
         */
        private val CAMERA_EMOJI = String(Character.toChars(0x1F4F7))

        const val EXTRA_CONVERSATION_ID = "conversation_id"
        /**
         * Message bodies starting with this prefix are relabelled with the app name in
         * getNotificationMessage.
         */
        private const val TWILIO_SYSTEM_MESSAGE_PREFIX = "system:"
    }

    /**
     * Lists only type, title, author and body for the verbose log in create.
     */
    private fun NotificationPayload.toReadableString(): String {
        return "NotificationPayload(" +
            "type=$type, " +
            "conversationTitle=$conversationTitle, " +
            "author=$author, " +
            "body=$body" +
            ")"
    }
}
