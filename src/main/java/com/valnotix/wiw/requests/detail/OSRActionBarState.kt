package com.valnotix.wiw.requests.detail

import com.cynovio.core.util.ui.ViewState

/**
 * Visibility and enabled state of the request detail action bar.
 */
data class OSRActionBarState(
    val actionRowVisible: Boolean = false,
    val acceptButtonVisible: Boolean = false,
    val declineButtonVisible: Boolean = false,
    val approveVisible: Boolean = false,
    val cancelVisible: Boolean = false,
    val acceptButtonEnabled: Boolean = false
) : ViewState()
