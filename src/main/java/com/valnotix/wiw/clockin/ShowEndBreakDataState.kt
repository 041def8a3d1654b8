/*
 * Data state holding one required Boolean, isPaid, with no default value.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

data class ShowEndBreakDataState(val isPaid: Boolean) : ViewState.DataState()
