/*
 * Holds the clock-in bottom sheet's view data: which punch and break controls are visible or
 * enabled, plus the next scheduled shift start and the punch start time.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * By default only clock-in shows; both time fields have no default, so every construction must
 * pass them, even as null.
 */
data class ClockInBottomSheetDataState(
    val clockInVisible: Boolean = true,
    val clockOutVisible: Boolean = false,
    val clockOutEnabled: Boolean = true,
    val takeBreakVisible: Boolean = false,
    val endBreakVisible: Boolean = false,
    val breakTimerVisible: Boolean = false,
    val isShiftScheduled: Boolean = false,
    val nextShiftStartTime: LocalTime?,
    val punchStartTime: DateTime?
) : ViewState.DataState()
