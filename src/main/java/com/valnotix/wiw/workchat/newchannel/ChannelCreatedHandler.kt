/*
 * Renders a ChannelCreatedState with the event's sid on the presenter's view, doing nothing while
 * no view is attached.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.chat.ChannelCreatedEvent

internal class ChannelCreatedHandler(
    private val presenter: WorkchatChannelCreateUpdatePresenter
) {
    operator fun invoke(event: ChannelCreatedEvent) {
        presenter.view?.render(ChannelCreatedState(event.sid))
    }
}
