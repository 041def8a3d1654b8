/*
 * Data state holding the member rows plus a filter count defaulting to zero.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import com.cynovio.core.util.ui.ViewState

data class ParticipantPickerDataState(
    val users: List<ChannelMemberVM>,
    val numFilters: Int = 0
) : ViewState.DataState()
