package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.MessageWithParticipant
import com.valnotix.wiw.util.isBetween
import com.valnotix.wiw.util.isSameDayAs

import kotlinx.coroutines.flow.FlowCollector

import org.joda.time.DateTime

class ChannelDetailPresenterConversationItemsCollector<T>(private val downstream: FlowCollector<List<ConversationListItem>>, private val presenter: ChannelDetailPresenter) : FlowCollector<T> {
  override suspend fun emit(it: T) {
    val data = it as ChannelDetailPresenter.MessageData
    //map from chat message model to conversation list item
    //also monitor state and add date headers

    //Set date headers and grouping
    val dateHeaders = linkedMapOf<Int, DateTime>()
    val startNextMessageGrouping = linkedMapOf<Int, Boolean>() //For grouping
    val hasDateSeparator = linkedMapOf<Int, Boolean>()
    var lastMessageWithAuthor: MessageWithParticipant? = null
    data.messages.forEachIndexed { index, messageWithParticipant ->
      val current = messageWithParticipant.message?.dateCreated ?: DateTime()
      //Check if there is an index before to compare times with
      val same: Boolean = if (lastMessageWithAuthor != null && lastMessageWithAuthor!!.message?.dateCreated != null) {
        lastMessageWithAuthor!!.message!!.dateCreated!!.isSameDayAs(current)
      } else {
        // With no dated previous message, treat it as the same day so no header is added here.
        true
      }
      //If the author id has changed,
      // OR the day has changed since the last message, a new message block needs to be put in
      if (lastMessageWithAuthor != null) {
        // An author change starts a new group and separator, but no date header.
        if (lastMessageWithAuthor?.participant?.participantId != messageWithParticipant.participant?.participantId) {
          startNextMessageGrouping[index] = true
          hasDateSeparator[index] = true
        }
        if (!same) {
          dateHeaders[index] = messageWithParticipant.message?.dateCreated ?: DateTime()
          startNextMessageGrouping[index] = true
          hasDateSeparator[index] = true
        }
      }
      //The first message always gets a date header
      if (index == 0) {
        // Index 0 is marked even though the same-day check defaulted to true.
        dateHeaders[index] = messageWithParticipant.message?.dateCreated ?: DateTime()
        startNextMessageGrouping[index] = true
        hasDateSeparator[index] = true
      }

      //Same author, but the message is outside the time threshold to be considered the same grouping
      val currentCreatedAt = messageWithParticipant.message?.dateCreated ?: DateTime()
      // Without a previous message this falls back to now; the result is only used when a previous
      // message exists.
      val lastMessageCreatedAt = lastMessageWithAuthor?.message?.dateCreated ?: DateTime()
      // The window is 15 minutes from the previous message, e.g. 10:00 to 10:15, so 10:20 falls
      // outside.
      val sameTimeGrouping = currentCreatedAt.isBetween(lastMessageCreatedAt, lastMessageCreatedAt.plusMinutes(ChannelDetailKeys.MINUTE_RANGE_FOR_MESSAGE_GROUPING))

      // Same author after the 15-minute window gets a separator but stays in its group.
      if (lastMessageWithAuthor != null && lastMessageWithAuthor?.participant?.participantId == messageWithParticipant.participant?.participantId && !sameTimeGrouping) {
        hasDateSeparator[index] = true
      }
      lastMessageWithAuthor = messageWithParticipant
    }
    // A missing conversation counts as not one-on-one.
    val is1v1 = data.conversationVM?.isOneOnOneConversation() == true
    val currentUser = presenter.messageRepository.currentUser()
    //Map chatMessages into correct view type
    val chatData = data.messages.mapIndexed { index, messageWithParticipant ->
      if (currentUser.identity == messageWithParticipant.message?.author) {
        // Messages authored by the current user render as YourMessage, all others as TheirMessage.
        ConversationListItem.YourMessage(
            messageWithParticipant,
            startNextMessageGrouping[index] ?: false,
            hasDateSeparator[index] ?: false,
            null,
            false,
            is1v1
        )
      } else {
        ConversationListItem.TheirMessage(
            messageWithParticipant,
            startNextMessageGrouping[index] ?: false,
            hasDateSeparator[index] ?: false,
            null,
            false,
            is1v1
        )
      }
    }.toMutableList<ConversationListItem>()

    // Each inserted divider shifts later rows by one. Keys come in ascending order, so headers at
    // 0 and 3 insert at 0 and then 4.
    var offset = 0
    dateHeaders.forEach { key, value ->
      if (key + offset < chatData.size) {
        chatData.add(key + offset, ConversationListItem.MessageDivider(
            dateCreated = value
        ))
        offset++
      }
    }
    //Call to DataSource to replace data with mapped list
    downstream.emit(chatData)
  }
}
