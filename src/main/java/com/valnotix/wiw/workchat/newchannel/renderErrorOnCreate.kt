/*
 * Sends an ErrorState straight to the view without touching presenter state; nothing happens when
 * view is null.
 */
package com.valnotix.wiw.workchat.newchannel

import com.cynovio.core.util.ui.ViewState

internal suspend fun WorkchatChannelCreateUpdatePresenter.renderErrorOnCreate(error: Throwable) {
    view?.render(ViewState.ErrorState(error))
}
