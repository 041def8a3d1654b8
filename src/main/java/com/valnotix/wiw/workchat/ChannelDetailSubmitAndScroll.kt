/*
 * Submits a list to the adapter and, on the first submission only, jumps to the bottom on the main
 * context before setting hasData.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.withContext

suspend fun ChannelDetailFragment.submitAndScroll(list: List<ConversationListItem>) {
    adapter.submitList(list)
    if (!hasData) {
        withContext(contextProvider.main) {
            scrollToBottom()
            hasData = true
        }
    }
}
