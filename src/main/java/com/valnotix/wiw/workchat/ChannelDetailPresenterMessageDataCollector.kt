/*
 * Wraps each upstream message list in a MessageData whose other two fields are null; the cast
 * checks only that the value is a list.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.MessageWithParticipant
import com.valnotix.wiw.workchat.ChannelDetailPresenter.MessageData

import kotlinx.coroutines.flow.FlowCollector

class ChannelDetailPresenterMessageDataCollector<T>(private val downstream: FlowCollector<MessageData>) : FlowCollector<T> {
  override suspend fun emit(it: T) {
    downstream.emit(
        MessageData(
            null,
            (it as List<MessageWithParticipant>),
            null
        )
    )
  }
}
