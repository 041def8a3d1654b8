/*
 * Turns a channel-load failure into an ErrorState holding the throwable and passes it to the
 * presenter's updateState.
 */
package com.valnotix.wiw.workchat.newchannel

import com.cynovio.core.util.ui.ViewState

internal class ChannelLoadErrorHandler(
    private val presenter: WorkchatChannelCreateUpdatePresenter
) {
    operator fun invoke(error: Throwable) {
        presenter.updateState(ViewState.ErrorState(error))
    }
}
