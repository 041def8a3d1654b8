/*
 * Data state holding an optional shift id that defaults to null when not given.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

data class ShowClockOutDataState(val shiftId: Long? = null) : ViewState.DataState()
