package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime

/**
 * Sent every second while clocked in; the view shows the time since the punch started.
 */
data class ClockedInTimerTickViewState(val punchStartTime: DateTime) : ViewState()
