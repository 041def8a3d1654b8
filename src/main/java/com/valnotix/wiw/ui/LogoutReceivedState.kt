package com.valnotix.wiw.ui

import com.cynovio.core.util.ui.ViewState

/**
 * View state to signify that a logout has already been completed and we're just waiting for the state change to propagate
 * so that we can navigate to the homescreen.
 */
object LogoutReceivedState : ViewState()
