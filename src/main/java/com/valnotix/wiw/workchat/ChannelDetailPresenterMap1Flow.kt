package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelDetailPresenterMap1Flow<T>(private val flow: Flow<T>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    // Each collect subscribes upstream again and forwards only list sizes downstream.
    return flow.collect(ChannelDetailPresenterMap1Collector<T>(collector))
  }
}
