/*
 * Pairs one conversation entity with its list of message entities.
 */
package com.valnotix.wiw.chat

data class ConversationWithMessages(
    val conversation: ConversationEntity,
    val messages: List<MessageEntity>
)
