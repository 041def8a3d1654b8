/*
 * Calls the load-more callback once, with no suspension of its own.
 */
package com.valnotix.wiw.workchat

suspend fun workChatLoadMore(onLoadMore: () -> Unit) {
  onLoadMore()
}
