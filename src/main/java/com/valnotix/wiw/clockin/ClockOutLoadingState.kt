/*
 * A single data-free loading state for the clock-out screen, shared by every use.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object ClockOutLoadingState : ViewState.LoadingState()
