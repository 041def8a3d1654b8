package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState
import org.joda.time.LocalTime

/**
 * Sent every second before clocking in for a scheduled shift; the view shows the time left until it starts.
 */
data class NextShiftTimerTickViewState(val shiftStartTime: LocalTime) : ViewState()
