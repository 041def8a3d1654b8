/*
 * Data state that carries the message ID for an error banner.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

data class ErrorBannerState(val msgId: Int) : ViewState.DataState()
