/*
 * Models Twilio Conversations client activity as one closed event type, so code receiving a
 * TwilioEvent can branch on its kind with an exhaustive when. Most cases hold nullable SDK
 * objects, sids or update reasons, and four cases are stateless objects with no payload. The only
 * behaviour is toString, which renders each case with its payload and passes conversations,
 * messages, participants, users and the client through readableString.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo

sealed class TwilioEvent {
    class AddedToConversationNotification(val conversationSid: String?) : TwilioEvent()

    class ClientSynchronization(val status: ConversationsClient.SynchronizationStatus?) : TwilioEvent()

    class ConnectionStateChange(val state: ConversationsClient.ConnectionState?) : TwilioEvent()

    class ConversationAdded(val conversation: Conversation?) : TwilioEvent()

    class ConversationSynchronizationChange(val conversation: Conversation?) : TwilioEvent()

    /**
     * The reason is nullable independently of the conversation, so either one may print as null.
     */
    class ConversationUpdated(val conversation: Conversation?, val reason: Conversation.UpdateReason?) : TwilioEvent()

    class ConversationDeleted(val conversation: Conversation?) : TwilioEvent()

    /**
     * This is the only case whose payload is non-null, which is why toString calls readableString
     * on it without a safe call.
     */
    class ConversationsClientSuccess(val conversationsClient: ConversationsClient) : TwilioEvent()


    /**
     * Inside TwilioEvent an unqualified Error names this case rather than kotlin.Error, so code in
     * this class must qualify the standard type.
     */
    class Error(val info: ErrorInfo?) : TwilioEvent()

    class MessageAdded(val message: Message?) : TwilioEvent()

    class MessageDeleted(val message: Message?) : TwilioEvent()

    class MessageUpdated(val message: Message?, val reason: Message.UpdateReason?) : TwilioEvent()

    /**
     * messageIndex is a non-null Long even when both sids are null, so it always prints as a
     * number.
     */
    class NewMessageNotification(val conversationSid: String?, val messageSid: String?,
                                 val messageIndex: Long) : TwilioEvent()

    class NotificationFailed(val errorInfo: ErrorInfo?) : TwilioEvent()

    /**
     * As an object this case is a singleton, so == and is checks give the same answer for it.
     */
    object NotificationSubscribed : TwilioEvent()

    class ParticipantAdded(val participant: Participant?) : TwilioEvent()

    class ParticipantDeleted(val participant: Participant?) : TwilioEvent()

    class ParticipantUpdated(val participant: Participant?, val reason: Participant.UpdateReason?) : TwilioEvent()


    class RemovedFromConversationNotification(val conversationSid: String?) : TwilioEvent()

    class SynchronizationChanged(val conversation: Conversation?) : TwilioEvent()

    object TokenAboutToExpire : TwilioEvent()

    object TokenExpired : TwilioEvent()

    /**
     * Typing cases print both the conversation and the participant, each through readableString
     * when it is non-null.
     */
    class TypingEnded(val conversation: Conversation?, val participant: Participant?) : TwilioEvent()

    class TypingStarted(val conversation: Conversation?, val participant: Participant?) : TwilioEvent()

    object Unknown : TwilioEvent()

    class UserSubscribed(val user: User?) : TwilioEvent()

    class UserUnsubscribed(val user: User?) : TwilioEvent()

    class UserUpdate(val user: User?, val reason: User.UpdateReason?) : TwilioEvent()

    /**
     * The when is used as an expression over a sealed class, so it needs no else branch, and a new
     * subclass will not compile until it gets a line here. Null payloads print as the text null
     * through the string template, so ConversationAdded(null) renders as
     * "ConversationAdded(null)". Status, reason and error values use their own toString.
     */
    override fun toString() = when(this) {
        is AddedToConversationNotification -> "AddedToConversationNotification(conversationSid: $conversationSid)"
        is ClientSynchronization -> "ClientSynchronization($status)"
        is ConnectionStateChange -> "ConnectionStateChange($state)"
        is ConversationAdded -> "ConversationAdded(${conversation?.readableString()})"
        is ConversationsClientSuccess -> "ConversationsClientSuccess(${conversationsClient.readableString()})"
        is ConversationDeleted -> "ConversationDeleted(${conversation?.readableString()})"
        is ConversationSynchronizationChange -> "ConversationSynchronizationChange(${conversation?.readableString()})"
        is ConversationUpdated -> "ConversationUpdated(${conversation?.readableString()}, $reason)"
        is Error -> "Error($info)"
        is MessageAdded -> "MessageAdded(${message?.readableString()})"
        is MessageDeleted -> "MessageDeleted(${message?.readableString()})"
        is MessageUpdated -> "MessageUpdated(${message?.readableString()}, $reason)"
        is NewMessageNotification -> "NewMessageNotification(${conversationSid}, ${messageSid}, $messageIndex)"
        is NotificationFailed -> "NotificationFailed($errorInfo)"
        is NotificationSubscribed -> "NotificationSubscribed"
        is ParticipantAdded -> "ParticipantAdded(${participant?.readableString()})"
        is ParticipantDeleted -> "ParticipantDeleted(${participant?.readableString()})"
        is ParticipantUpdated -> "ParticipantUpdated(${participant?.readableString()}, $reason)"
        is RemovedFromConversationNotification -> "RemovedFromConversationNotification(${conversationSid})"
        is SynchronizationChanged -> "SynchronizationChanged(${conversation?.readableString()})"
        is TokenAboutToExpire -> "TokenAboutToExpire"
        is TokenExpired -> "TokenExpired"
        is TypingEnded -> "TypingEnded(${conversation?.readableString()}, ${participant?.readableString()})"
        is TypingStarted -> "TypingStarted(${conversation?.readableString()}, ${participant?.readableString()})"
        is Unknown -> "Unknown"
        is UserSubscribed -> "UserSubscribed(${user?.readableString()})"
        is UserUnsubscribed -> "UserUnsubscribed(${user?.readableString()})"
        is UserUpdate -> "UserUpdate(${user?.readableString()}, $reason)"
    }
}
