/*
 * Turns a flow of message lists into a flow of MessageData by routing each upstream value through
 * the message-data collector.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.workchat.ChannelDetailPresenter.MessageData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelDetailPresenterMessageDataFlow<T>(private val flow: Flow<T>) : Flow<MessageData> {
  override suspend fun collect(collector: FlowCollector<MessageData>) {
    return flow.collect(ChannelDetailPresenterMessageDataCollector<T>(collector))
  }
}
