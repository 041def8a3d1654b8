/*
 * Records analytics events. Each typed log method builds a property map from its arguments and
 * passes a name and that map to logEvent. logEvent appends the pair to a shared, bounded history
 * and writes a Timber debug line. Event names come either from string literals or from an enum's
 * getName.
 */
package com.valnotix.wiw.util.analytics

import com.valnotix.wiw.CynoVioApplication
import com.cynovio.core.model.CreateAccountResponse
import com.cynovio.core.model.User
import timber.log.Timber

/**
 * Records analytics events on this device: each one is logged and kept in [recorded]; nothing is
 * sent anywhere.
 */
@Suppress("UNUSED_PARAMETER")
class AnalyticsLogger(application: CynoVioApplication) {

    companion object {
        /**
         * When the 201st event arrives, the oldest one is dropped, so no more than 200 are kept.
         */
        private const val MAX_RECORDED = 200

        /** The latest events, oldest first, shared by all instances (the component makes one per use). */
        @JvmStatic
        val recorded: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()
    }

    /**
     * Properties default to an empty map. Null values, such as missing ids, are stored as they are
     * rather than dropped.
     */
    fun logEvent(name: String, properties: Map<String, Any?> = emptyMap()) {
        // The list itself is the lock, so code reading recorded from another thread must hold it
        // too, or it can see the list halfway through a change.
        synchronized(recorded) {
            recorded.add(name to properties)
            if (recorded.size > MAX_RECORDED) recorded.removeAt(0)
        }
        Timber.tag("AnalyticsLogger").d("%s %s", name, properties)
    }

    fun logPushNotificationEvent(eventId: String?, event: PushNotificationEvent, type: String?) =
        logEvent(event.getName(), mapOf("event_id" to eventId, "type" to type))

    /**
     * A response that has no user or no account still logs, with null ids.
     */
    fun logCreateAccountEvent(response: CreateAccountResponse) =
        logEvent("Account Created", mapOf("user_id" to response.user?.id, "account_id" to response.account?.id))

    fun logCreateWorkplaceDialogResponseEvent(response: String) =
        logEvent("Create Workplace Dialog Response", mapOf("response" to response))

    fun logDialogResponseEvent(event: DialogEvent, response: String, user: User) =
        logEvent(event.getName(), mapOf("response" to response, "user_id" to user.id))

    fun logChatPreferenceToggledEvent(user: User) =
        logEvent("Chat Preference Toggled", mapOf("user_id" to user.id))

    fun logChatConversationCreatedEvent(conversationId: String?, user: User, participantCount: Int) =
        logEvent("Chat Conversation Created",
            mapOf("conversation_id" to conversationId, "user_id" to user.id, "participants" to participantCount))

    fun logChatConversationLeaveEvent(conversationId: String?, user: User) =
        logEvent("Chat Conversation Left", mapOf("conversation_id" to conversationId, "user_id" to user.id))

    fun logChatParticipantsAddedEvent(conversationId: String?, user: User, participantCount: Int) =
        logEvent("Chat Participants Added",
            mapOf("conversation_id" to conversationId, "user_id" to user.id, "participants" to participantCount))

    fun logChatMessageSentEvent(conversationId: String?, user: User) =
        logEvent("Chat Message Sent", mapOf("conversation_id" to conversationId, "user_id" to user.id))
}
