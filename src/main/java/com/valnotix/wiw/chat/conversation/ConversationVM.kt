/*
 * Builds a display model of a chat conversation from stored entities, optionally with messages and
 * participant models, and derives row text, timestamps, type checks and avatars from it. Only the
 * constructors given participants fill attributes, and only the one taking messages and
 * participants sorts messages and copies the last and last-read indices. Type checks read the
 * external type and id attributes, so a model built without participants matches none of them. The
 * last-message helpers rely on the order of the messages list.
 */
package com.valnotix.wiw.chat.conversation

import android.content.Context
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.ConversationEntity
import com.valnotix.wiw.chat.ConversationWithMessages
import com.valnotix.wiw.chat.LastMessageTimeFormat
import com.valnotix.wiw.chat.MessageVM
import com.valnotix.wiw.chat.attributesMap
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.cynovio.core.model.Account
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

/**
 * Fields are immutable; a missing twilioParticipants list on the entity becomes an empty list in
 * every constructor.
 */
data class ConversationVM (
    val id: String,
    val friendlyName: String,
    val uniqueName: String,
    val participants: List<ParticipantVM>,
    val twilioParticipants: List<String>,
    val messages: List<MessageVM>,
    val unreadMessagesCount: Long,
    val attributes: Map<String, String> = emptyMap(),
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val createdBy: String,
    val lastMessageIndex: Long? = null,
    val lastReadMessageIndex: Long? = null
) {
    constructor(conversation: ConversationEntity): this(
        id = conversation.id,
        friendlyName = conversation.friendlyName,
        uniqueName = conversation.uniqueName,
        participants = emptyList(),
        twilioParticipants = conversation.twilioParticipants ?: emptyList(),
        messages = emptyList(),
        unreadMessagesCount = conversation.unreadMessageCount,
        createdAt = conversation.createdAt,
        updatedAt = conversation.updatedAt,
        createdBy = conversation.createdBy
    )

    /**
     * Unlike the entity-only constructor, this one also fills attributes, so the type checks and
     * avatar choice can match.
     */
    constructor(
        conversation: ConversationEntity,
        participants: List<ParticipantVM>
    ): this(
        id = conversation.id,
        friendlyName = conversation.friendlyName,
        uniqueName = conversation.uniqueName,
        participants = participants,
        twilioParticipants = conversation.twilioParticipants ?: emptyList(),
        messages = emptyList(),
        unreadMessagesCount = conversation.unreadMessageCount,
        attributes = conversation.attributesMap(),
        createdAt = conversation.createdAt,
        updatedAt = conversation.updatedAt,
        createdBy = conversation.createdBy
    )

    /**
     * Messages keep their stored order, and attributes stay empty.
     */
    constructor(conversationWithMessages: ConversationWithMessages): this(
        id = conversationWithMessages.conversation.id,
        friendlyName = conversationWithMessages.conversation.friendlyName,
        uniqueName = conversationWithMessages.conversation.uniqueName,
        participants = emptyList(),
        twilioParticipants = conversationWithMessages.conversation.twilioParticipants ?: emptyList(),
        messages = conversationWithMessages.messages.map {
            MessageVM(
                it
            )
        },
        unreadMessagesCount = conversationWithMessages.conversation.unreadMessageCount,
        createdAt = conversationWithMessages.conversation.createdAt,
        updatedAt = conversationWithMessages.conversation.updatedAt,
        createdBy = conversationWithMessages.conversation.createdBy
    )

    /**
     * Messages are sorted by messageIndex here, so getLastMessage returns the highest-index
     * message.
     */
    constructor(
        conversationWithMessages: ConversationWithMessages,
        participants: List<ParticipantVM>
    ): this(
        id = conversationWithMessages.conversation.id,
        friendlyName = conversationWithMessages.conversation.friendlyName,
        uniqueName = conversationWithMessages.conversation.uniqueName,
        participants = participants,
        twilioParticipants = conversationWithMessages.conversation.twilioParticipants ?: emptyList(),
        messages = conversationWithMessages.messages
            .sortedBy { it.messageIndex }
            .map { MessageVM(it) },
        unreadMessagesCount = conversationWithMessages.conversation.unreadMessageCount,
        attributes = conversationWithMessages.conversation.attributesMap(),
        createdAt = conversationWithMessages.conversation.createdAt,
        updatedAt = conversationWithMessages.conversation.updatedAt,
        createdBy = conversationWithMessages.conversation.createdBy,
        lastMessageIndex = conversationWithMessages.conversation.lastMessageIndex,
        lastReadMessageIndex = conversationWithMessages.conversation.lastReadMessageIndex
    )

    /**
     * Returns null for an empty list; which message counts as last depends on the order the
     * constructor produced.
     */
    fun getLastMessage(): MessageVM? = this.messages.lastOrNull()

    /**
     * Rows that are not one-on-one prefix the sender, found by matching the message's
     * participantID against each participant's twilioSids; for example, sender "Ana R." and body
     * "hi" give "Ana R.: hi". One-on-one rows, or a sender not among the participants, show the
     * bare body, and no message gives an empty string.
     */
    fun getLastMessageText(): String {
        val lastMessage = this.getLastMessage()
        val participant = this.participants
            .firstOrNull { it.twilioSids.contains(lastMessage?.participantID) }
        val lastMessageText = if (!isOneOnOneConversation() && participant != null) {
            "%s: %s".format(participant.firstNameLastInitial, lastMessage?.body)
        } else {
            lastMessage?.body ?: ""
        }

        return lastMessageText
    }

    fun getConversationTitle(): String {
        return if (this.hasCustomTitle()) {
            this.friendlyName
        } else {
            this.friendlyName
        }
    }

    /**
     * A title counts as custom when friendlyName is non-empty.
     */
    fun hasCustomTitle(): Boolean {
        return this.friendlyName.isNotEmpty()
    }

    /**
     * Formats the last message's creation time, or the current time when there are no messages.
     */
    fun getLastMessageTimestamp(context: Context): String {
        val timeFormat = LastMessageTimeFormat(context)
        val date = (getLastMessage()?.dateCreated)?.toDate() ?: Date()
        // Lowercases the text, capitalises its first character, then drops one trailing "m"; if
        // the formatter gave "3:45 PM", the result is "3:45 p".
        return timeFormat.format(date).lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }.removeSuffix("m")
    }

    /**
     * True only when the external type is "account" and the external id equals the decimal form of
     * accountId; for example, id 42 needs "42".
     */
    fun isMainConversation(accountId: Long): Boolean = this.attributes.containsKey(KEY_EXTERNAL_TYPE)
            && this.attributes[KEY_EXTERNAL_TYPE].equals("account")
            && this.attributes.containsKey(KEY_EXTERNAL_ID)
            && this.attributes[KEY_EXTERNAL_ID].equals("$accountId")

    /**
     * Unlike isMainConversation, this matches an account conversation with any account id.
     */
    fun isWorkplaceConversation(): Boolean = this.attributes.containsKey(KEY_EXTERNAL_TYPE)
            && this.attributes[KEY_EXTERNAL_TYPE].equals("account")

    fun isOneOnOneConversation(): Boolean = this.attributes.containsKey(KEY_EXTERNAL_TYPE)
            && this.attributes[KEY_EXTERNAL_TYPE].equals("individual")

    fun isGroupConversation(): Boolean = this.attributes.containsKey(KEY_EXTERNAL_TYPE)
            && this.attributes[KEY_EXTERNAL_TYPE].equals("group")

    /**
     * The main conversation shows the account logo URL, or the app icon drawable when the logo is
     * blank. Conversations with at most two participants, including those built with none, show
     * the first other participant's avatar URL, or an empty URL when there is no other
     * participant. Larger conversations show the group drawable.
     */
    fun getAvatar(account: Account, workChatLifecycleOwner: WorkChatLifecycleOwner): ConversationAvatar {
        return if (this.isMainConversation(account.id)) account.logo
            .takeIf { it.isNotBlank() }
            ?.let { ConversationAvatar.UrlAvatar(account.logo) }
            ?: ConversationAvatar.DrawableAvatar(R.drawable.ic_wiw_icon)
        else if (this.participants.size <= 2) ConversationAvatar.UrlAvatar(
            url = this.participants.filter {
                // When currentUser() returns null, every participant whose id is not null passes
                // this filter.
                it.id != workChatLifecycleOwner.currentUser()?.identity
            }.firstNotNullOfOrNull { it }?.avatarUrl ?: ""
        )
        else ConversationAvatar.DrawableAvatar(R.drawable.group_chat_avatar)
    }
}
