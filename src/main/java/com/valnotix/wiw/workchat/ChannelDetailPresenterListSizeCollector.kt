/*
 * Turns each upstream value into its element count, emitting zero when the value is null.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.flow.FlowCollector

class ChannelDetailPresenterListSizeCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
  override suspend fun emit(it: T) {
    downstream.emit(
        (it as List<*>?)?.count() ?: 0
    )
  }
}
