/*
 * A data state holding a loaded flag and an optional error, which defaults to null.
 */
package com.valnotix.wiw.workchat

import com.cynovio.core.util.ui.ViewState

data class StreamChannelDetailDataState(
    val loaded: Boolean,
    val errorState: ViewState.ErrorState? = null
) : ViewState.DataState()
