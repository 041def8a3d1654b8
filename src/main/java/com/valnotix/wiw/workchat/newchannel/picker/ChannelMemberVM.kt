/*
 * Pairs a participant with a mutable selection flag that starts unselected.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import com.valnotix.wiw.chat.participant.ParticipantVM

data class ChannelMemberVM(
    val user: ParticipantVM,
    var isSelected: Boolean = false
)
