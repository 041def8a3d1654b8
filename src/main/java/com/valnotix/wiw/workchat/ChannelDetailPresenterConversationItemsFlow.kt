/*
 * Wraps an upstream flow so that each collection sends every upstream value through a
 * conversation-items collector, which emits one mapped list per value.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelDetailPresenterConversationItemsFlow<T>(private val flow: Flow<T>, private val presenter: ChannelDetailPresenter) : Flow<List<ConversationListItem>> {
  override suspend fun collect(collector: FlowCollector<List<ConversationListItem>>) {
    return flow.collect(ChannelDetailPresenterConversationItemsCollector<T>(collector, presenter))
  }
}
