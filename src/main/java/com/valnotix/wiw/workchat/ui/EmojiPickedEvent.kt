/*
 * Carries which emoji a user picked for which message.
 */
package com.valnotix.wiw.workchat.ui

import com.valnotix.wiw.chat.MessageEntity

data class EmojiPickedEvent(
    val message: MessageEntity,
    val emoji: String,
    val userId: Long
)
