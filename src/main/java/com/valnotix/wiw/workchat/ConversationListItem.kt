/*
 * Models the rows of a channel's message list as a closed set: messages sent by the current user,
 * messages from others, and date headers. Your and their messages carry the same data and differ
 * only by type, which lets a list pick a layout with a type check.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.MessageWithParticipant
import com.valnotix.wiw.chat.participant.ParticipantVM
import org.joda.time.DateTime

/**
 * Rows of the channel detail message list: messages (yours or theirs) and date headers.
 */
sealed class ConversationListItem {

    /**
     * readBy may be null, which a list can treat differently from an empty list; showDate is
     * private and read only through shouldShowDate.
     */
    open class Message(
        val message: MessageWithParticipant,
        val showAuthor: Boolean,
        private val showDate: Boolean,
        val readBy: List<ParticipantVM>?,
        val showDelivered: Boolean,
        val isOneOnOne: Boolean
    ) : ConversationListItem() {
        fun shouldShowDate(): Boolean = showDate
    }

    class YourMessage(
        message: MessageWithParticipant, showAuthor: Boolean, showDate: Boolean,
        readBy: List<ParticipantVM>?, showDelivered: Boolean, isOneOnOne: Boolean
    ) : Message(message, showAuthor, showDate, readBy, showDelivered, isOneOnOne)

    class TheirMessage(
        message: MessageWithParticipant, showAuthor: Boolean, showDate: Boolean,
        readBy: List<ParticipantVM>?, showDelivered: Boolean, isOneOnOne: Boolean
    ) : Message(message, showAuthor, showDate, readBy, showDelivered, isOneOnOne)

    /**
     * Open so MessageDivider can extend it; a check for DateHeader also matches every
     * MessageDivider.
     */
    open class DateHeader(val date: DateTime) : ConversationListItem()

    /** A date header placed where a new day starts between messages. */
    class MessageDivider(dateCreated: DateTime) : DateHeader(dateCreated)
}
