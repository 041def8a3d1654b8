package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime

/**
 * Sent every second while on a break; the view shows the time since the break started.
 */
data class BreakTimerTickViewState(val breakStartTime: DateTime) : ViewState()
