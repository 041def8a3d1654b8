/*
 * Data state that carries the ID of a started break while it loads.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

data class OnBreakStartedLoadingState(val breakId: Long) : ViewState.DataState()
