/*
 * View state holding a URL; it extends ViewState directly, not DataState.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

data class LoadWebViewDataState(val url: String) : ViewState()
