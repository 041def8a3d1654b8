/*
 * Narrows all users to the given participant ids, sorts them by full name, and stores them in
 * state. An existing data state is copied so its other fields survive, otherwise a fresh one is
 * built.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.chat.participant.ParticipantVM

internal suspend fun WorkchatChannelCreateUpdatePresenter.updateLoadedChannelUsers(
    allUsers: List<ParticipantVM>,
    participants: List<String>
) {
    // Duplicate ids in participants do not duplicate users, and ids with no matching user are
    // dropped.
    val filteredUsers = allUsers.filter { user -> participants.contains(user.id) }.sortedBy { it.fullName }
    val prevState = state

    if (prevState is WorkchatChannelCreateUpdateDataState) {
        updateState(prevState.copy(participants = filteredUsers))
    } else {
        updateState(WorkchatChannelCreateUpdateDataState(participants = filteredUsers))
    }
}
