/*
 * Sends an ErrorState to the view directly, bypassing updateState; a null view skips rendering.
 */
package com.valnotix.wiw.workchat.newchannel

import com.cynovio.core.util.ui.ViewState

internal suspend fun WorkchatChannelCreateUpdatePresenter.renderErrorOnUpdate(error: Throwable) {
    view?.render(ViewState.ErrorState(error))
}
