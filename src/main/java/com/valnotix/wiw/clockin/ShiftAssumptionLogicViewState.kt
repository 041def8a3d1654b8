package com.valnotix.wiw.clockin

import com.valnotix.wiw.data.shifts.ShiftViewModel

/**
 * Represents the meaning of the various circumstances and possibilities of clocking in based on age of the
 * shifts available for clocking in, compared to the current time.  (Phew!)
 */
sealed class ShiftAssumptionLogicViewState {
    /** Found one and only one shift to assume */
    data class ShiftAssumed(
        val shift: ShiftViewModel
    ) : ShiftAssumptionLogicViewState()

    /** Found multiple shifts */
    data class MultipleShiftsScheduled(
        val shifts: List<ShiftViewModel>,
        val shouldShowUnscheduledShiftOption: Boolean = false
    ) : ShiftAssumptionLogicViewState()

    /** This does not mean a shift does not exist..., it just means that there is no shift within the specified
     * clock-in window. */
    object NoShiftScheduled : ShiftAssumptionLogicViewState()

    /** The user is already clocked in. -- Nothing happens */
    object AlreadyClockedIn : ShiftAssumptionLogicViewState()
}
