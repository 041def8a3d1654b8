/*
 * Extension functions over the Twilio Conversations types. The readableString functions build
 * compact debug text for conversations, participants, messages, users and the client, and the
 * attribute helpers query a conversation's JSON attributes. The to...Entity converters copy SDK
 * objects into the app's stored entity classes. Nullable receivers are accepted, so a null
 * conversation, message or user converts to null.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import org.joda.time.DateTime
import org.json.JSONException

fun Conversation?.readableString(): String {
    this ?: return toString()
    // Only a fully synchronized conversation adds the message indexes to the text; other states
    // print the shorter form.
    @Suppress("SENSELESS_COMPARISON")
    return if (synchronizationStatus == Conversation.SynchronizationStatus.ALL) "Conversation($sid, $friendlyName, $uniqueName, ${attributes.jsonObject}, $synchronizationStatus, $status, $state, $lastMessageIndex, $lastReadMessageIndex)"
    else "Conversation($sid, $friendlyName, $uniqueName, ${attributes.jsonObject}, $synchronizationStatus, $status, $state)"
}

fun Participant?.readableString(): String {
    this ?: return toString()
    return "Participant($sid, $identity, ${attributes.jsonObject}, $lastReadMessageIndex)"
}

fun Message?.readableString(): String {
    this ?: return toString()
    return "Message($sid, $author, $body, $dateUpdated, $lastUpdatedBy, $conversationSid, $participantSid)"
}

fun User?.readableString(): String {
    this ?: return toString()
    return "User($friendlyName, ${attributes.jsonObject}, $identity)"
}

fun ConversationsClient.readableString(): String {
    // hashCode tells client instances apart in logs, and myUser goes through the nullable User
    // formatter.
    return "ConversationsClient(object=${hashCode()}, $connectionState, $myIdentity, ${myUser.readableString()})"
}

// Tries to read the key's value from the attributes JSON object.
fun Conversation.attributesContainsKey(key: String): Boolean {
    // getString throws JSONException when the key is absent, and the catch turns that into false.
    try {
        attributes.jsonObject?.getString(key)
        return true
    } catch (ex: JSONException) {
        return false
    }
}

/**
 * True when the value that getString reads for the key equals value; a missing key gives false.
 */
fun Conversation.compareAttributeValue(key: String, value: String): Boolean {
    try {
        val attributeValue = attributes.jsonObject?.getString(key)
        return attributeValue == value
    } catch (ex: JSONException) {
        return false
    }
}

fun Conversation?.toConversationEntity(
    isSynchronized: Boolean = true,
    participants: List<Participant>? = null
): ConversationEntity? {
    var unreadMessagesCount = -1L
    try {
        // Missing indexes count as -1: last 10 and read 7 give 3 unread, and last 10 with nothing
        // read gives 11. If a getter throws, the count stays -1.
        unreadMessagesCount = (this?.lastMessageIndex ?: -1L) - (this?.lastReadMessageIndex ?: -1L)
    } catch (_: Throwable) {

    }

    // Unsynchronized conversations store -1 as the read index instead of the SDK value.
    val lastReadMessageIndex = if (isSynchronized) this?.lastReadMessageIndex else -1L

    // Explicit participants take priority; otherwise the conversation's own list is read only when
    // synchronized, and the list is empty in every other case.
    val participantsIdentities = (participants?.map { it.identity } ?: if (isSynchronized) this?.participantsList?.map { it.identity } else emptyList())

    val participantsSids = (participants?.map { it.sid } ?: if (isSynchronized) this?.participantsList?.map { it.sid } else emptyList())

    return this?.run {
        ConversationEntity(
            sid,
            friendlyName,
            uniqueName,
            unreadMessagesCount,
            DateTime(dateCreatedAsDate),
            DateTime(dateUpdatedAsDate),
            createdBy ?: "",
            participantsSids,
            participantsIdentities,
            attributes.jsonObject,
            lastMessageIndex,
            lastReadMessageIndex
        )
    }
}

fun Message?.toMessageEntity(): MessageEntity? {
    this ?: return null
    return MessageEntity(
        sid,
        conversationSid,
        participantSid,
        author,
        subject,
        body,
        DateTime(dateCreatedAsDate),
        DateTime(dateUpdatedAsDate),
        lastUpdatedBy,
        messageIndex,
        attributes.jsonObject
    )
}

fun Message.hasImage(): Boolean {
    // Missing attributes or a missing thumbnail flag count as no image.
    return attributes.jsonObject?.optBoolean("thumbnail", false) ?: false
}

fun User?.toChatUserEntity(): ChatUserEntity? {
    this ?: return null
    return ChatUserEntity(friendlyName, attributes.jsonObject, identity)
}

fun Participant?.toParticipantEntity(): ParticipantEntity? {
    this ?: return null
    return null
}
