package com.valnotix.wiw.requests.detail

import com.cynovio.core.util.ui.ViewState

/**
 * State to check whether or not we have data available.
 */
object OSRNoDataState : ViewState()
