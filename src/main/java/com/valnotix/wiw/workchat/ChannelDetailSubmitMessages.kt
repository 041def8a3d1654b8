/*
 * Runs submitAndScroll on the main dispatcher, whatever context the caller is in.
 */
package com.valnotix.wiw.workchat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelDetailFragment.submitMessages(list: List<ConversationListItem>) {
    withContext(Dispatchers.Main) {
        submitAndScroll(list)
    }
}
