/*
 * Maps a flow of lists to a flow of their sizes by collecting upstream through the size collector.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelDetailPresenterListSizeFlow<T>(private val flow: Flow<T>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    return flow.collect(ChannelDetailPresenterListSizeCollector<T>(collector))
  }
}
