/*
 * Handles a participant pick by calling presenter.loadUsers on the presenter's main context,
 * suspending until that call returns.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.workchat.newchannel.picker.ParticipantsPickedEvent
import kotlinx.coroutines.withContext

internal class ParticipantsPickedHandler(
    private val presenter: WorkchatChannelCreateUpdatePresenter
) {
    suspend operator fun invoke(event: ParticipantsPickedEvent) {
        withContext(presenter.contextProvider.main) {
            // map builds a new list, so loadUsers gets a copy rather than the event's own list.
            presenter.loadUsers(event.participants.map { it })
        }
    }
}
