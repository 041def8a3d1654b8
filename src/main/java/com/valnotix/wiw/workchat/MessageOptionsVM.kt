/*
 * Holds one message with its participant, plus flags for whether it can be edited, deleted or
 * reacted to and whether it is text.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.MessageWithParticipant

data class MessageOptionsVM(val messageWithParticipant: MessageWithParticipant,
                            val canEditMessage: Boolean,
                            val canDeleteMessage: Boolean,
                            val canAddReactionToMessage: Boolean,
                            val isText : Boolean)
