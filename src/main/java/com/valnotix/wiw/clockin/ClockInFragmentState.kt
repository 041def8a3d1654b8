/*
 * Defines the closed set of clock-in screen states as ViewState subtypes, so a when over them can
 * be exhaustive. Every state except AlreadyClockedIn and PunchStateError carries the clockInUserId
 * it applies to, together with a whole shift, a shift id, a shift list or no shift.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.punchstate.PunchStateErrorCode
import com.cynovio.core.util.ui.ViewState

sealed class ClockInFragmentState : ViewState() {

    object AlreadyClockedIn : ClockInFragmentState()

    /**
     * showUnscheduledShiftOption defaults to false, so the caller must set it explicitly to offer
     * that option.
     */
    data class MultipleShiftsScheduled(
        val shifts: List<ShiftViewModel>,
        val showUnscheduledShiftOption: Boolean = false,
        val clockInUserId: Long
    ) : ClockInFragmentState()

    data class ShiftChosen(val shift: ShiftViewModel, val clockInUserId: Long) : ClockInFragmentState()
    data class ShiftAssumed(val shift: ShiftViewModel, val clockInUserId: Long) : ClockInFragmentState()

    data class ShiftSelected(val shiftId: Long, val clockInUserId: Long) : ClockInFragmentState()
    data class UnscheduledShiftChosen(val clockInUserId: Long) : ClockInFragmentState()
    data class UnscheduledShiftAssumed(
        val clockInUserId: Long,
        val clockOthersInSource: ClockInOthersSource? = null
    ) : ClockInFragmentState()

    /**
     * shiftId defaults to null, so an error can be built from its code alone.
     */
    data class PunchStateError(val errorCode: PunchStateErrorCode, val shiftId: Long? = null) : ClockInFragmentState()

}
