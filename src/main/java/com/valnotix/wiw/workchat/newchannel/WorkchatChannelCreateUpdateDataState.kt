/*
 * Immutable data state where only participants must be given; channel, channelName and modalState
 * default to null and changesMade to false, so copy() can change single fields.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.chat.conversation.ConversationVM
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.cynovio.core.util.ui.ViewState

data class WorkchatChannelCreateUpdateDataState(
    val channel: ConversationVM? = null,
    val participants: List<ParticipantVM>,
    val channelName: String? = null,
    val changesMade: Boolean = false,
    val modalState: ModalState? = null
) : ViewState.DataState()
