/*
 * Screen state for the channel list: a loaded flag and an optional error.
 */
package com.valnotix.wiw.workchat

import com.cynovio.core.util.ui.ViewState

data class StreamChannelListDataState (
    val loaded: Boolean,
    val errorState: ViewState.ErrorState? = null,
): ViewState.DataState()
