/*
 * Defines the two clock-out states beyond the shared ones: navigate to clock-out for a time entry
 * and user, with an optional shift, or show a punch-state error code.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.punchstate.PunchStateErrorCode
import com.cynovio.core.util.ui.ViewState

sealed class ClockOutFragmentState : ViewState() {
    data class ShiftClockOut(
        val time: UserTimeVM,
        val clockOutUserId: Long,
        val shiftViewModel: ShiftViewModel? = null
    ) : ClockOutFragmentState()

    data class PunchStateError(val errorCode: PunchStateErrorCode, val shiftId: Long? = null) : ClockOutFragmentState()
}
