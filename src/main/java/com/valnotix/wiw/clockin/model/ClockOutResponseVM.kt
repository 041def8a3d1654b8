package com.valnotix.wiw.clockin.model

import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User
import com.cynovio.core.model.times.ClockOutResponseDM

/**
 * Represents the result of a successful clock out
 *
 * @param model the raw response that was received from the clock out endpoint
 */
@OpenForTesting
data class ClockOutResponseVM(
    val user: User,
    val overtimeAlert: Boolean,
    val time: UserTimeVM,
    val punches: List<PunchVM>
) {
    /**
     * Maps the network model the same way as the clock-in response. Time and each punch are
     * wrapped, and punch order is kept as received.
     */
    constructor(model: ClockOutResponseDM) : this(
        user = model.user,
        overtimeAlert = model.overtimeAlert,
        time = UserTimeVM(model.time),
        punches = model.punches.map { punch -> PunchVM(punch) }
    )
}
