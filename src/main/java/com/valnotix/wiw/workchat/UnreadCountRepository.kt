package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.WorkChatDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The WorkChat unread message count, summed over the cached conversations.
 */
class UnreadCountRepository @Inject constructor(
    private val workChatDatabase: WorkChatDatabase
) {

    /**
     * Re-emits whenever the cached conversations change.
     */
    fun unreadCount(): Flow<Int> =
        workChatDatabase.conversationDao().getConversationsWithUpdates()
            .map { conversations -> conversations.sumOf { it.conversation.unreadMessageCount }.toInt() }
}
