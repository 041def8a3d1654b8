package com.valnotix.wiw.chat.conversation

// Orders conversations by the creation time of their last message, newest first.
class ConversationsByLastMessageComparator : Comparator<ConversationVM> {
    /**
     * Arguments are swapped for newest first, so conversations without a last message sort last.
     */
    override fun compare(a: ConversationVM, b: ConversationVM) =
        compareValues(b.getLastMessage()?.dateCreated, a.getLastMessage()?.dateCreated)
}
