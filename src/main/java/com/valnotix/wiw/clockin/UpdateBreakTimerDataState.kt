/*
 * Data state carrying one Int minute count and nothing else.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

data class UpdateBreakTimerDataState(val minutes: Int) : ViewState.DataState()
