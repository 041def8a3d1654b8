/*
 * Routes the load failure through updateState as an ErrorState, unlike the render-only error
 * helpers.
 */
package com.valnotix.wiw.workchat.newchannel

import com.cynovio.core.util.ui.ViewState

internal suspend fun WorkchatChannelCreateUpdatePresenter.updateWithLoadUsersError(t: Throwable) {
    updateState(ViewState.ErrorState(t))
}
