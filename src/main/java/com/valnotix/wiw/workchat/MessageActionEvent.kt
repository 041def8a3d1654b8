/*
 * Events to edit or delete a message, each carrying that message's options state.
 */
package com.valnotix.wiw.workchat

sealed class MessageActionEvent {
    data class EditMessageEvent(val messageVM: MessageOptionsVM) : MessageActionEvent()
    data class DeleteMessageEvent(val messageVM: MessageOptionsVM) : MessageActionEvent()
}
