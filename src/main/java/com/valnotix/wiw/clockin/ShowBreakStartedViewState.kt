package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

/**
 * Shows when the break has begun successfully
 */
object ShowBreakStartedViewState : ViewState()
