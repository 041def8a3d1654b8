/*
 * Converts a loaded conversation paired with its participants into a
 * WorkchatChannelCreateUpdateDataState, keeping the pair's order, and passes it to the presenter's
 * updateState.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.chat.conversation.ConversationVM
import com.valnotix.wiw.chat.participant.ParticipantVM

internal class ChannelLoadedHandler(
    private val presenter: WorkchatChannelCreateUpdatePresenter
) {
    operator fun invoke(pair: Pair<ConversationVM, List<ParticipantVM>>) {
        presenter.updateState(WorkchatChannelCreateUpdateDataState(
            pair.first,
            pair.second
        ))
    }
}
