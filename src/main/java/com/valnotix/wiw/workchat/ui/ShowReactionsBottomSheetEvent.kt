/*
 * Asks for a bottom sheet about one reaction on a message.
 */
package com.valnotix.wiw.workchat.ui

import com.valnotix.wiw.chat.MessageEntity
import com.valnotix.wiw.chat.message.MessageReaction

data class ShowReactionsBottomSheetEvent(
    val message: MessageEntity,
    val reaction: MessageReaction
)
