/*
 * Supplies one shared, stateless loading ViewState instance.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object ClockInLoadingState : ViewState.LoadingState()
