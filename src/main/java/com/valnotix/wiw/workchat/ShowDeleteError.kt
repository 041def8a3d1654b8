/*
 * Puts the presenter into an error state that carries the delete failure.
 */
package com.valnotix.wiw.workchat

import com.cynovio.core.util.ui.ViewState

internal fun ChannelDetailPresenter.showDeleteError(throwable: Throwable) {
    updateState(ViewState.ErrorState(throwable))
}
