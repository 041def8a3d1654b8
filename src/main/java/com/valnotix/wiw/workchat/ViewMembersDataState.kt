package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.participant.ParticipantVM
import com.cynovio.core.util.ui.ViewState

/**
 * The members of a channel, in the order they are listed.
 */
data class ViewMembersDataState(
    val members: List<ParticipantVM>
) : ViewState.DataState()
