package com.valnotix.wiw.clockin.model

import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User
import com.cynovio.core.model.times.ClockInResponseDM

/**
 * Represents the result of a successful clock in
 *
 * @param model the raw response that was received from the clock in endpoint
 */
@OpenForTesting
data class ClockInResponseVM(
    val user: User,
    val overtimeAlert: Boolean,
    val time: UserTimeVM,
    val punches: List<PunchVM>
) {
    /**
     * Maps the network model into this view model. Time and every punch are wrapped, and punches
     * keep their response order; an empty punch list stays empty.
     */
    constructor(model: ClockInResponseDM) : this(
        user = model.user,
        overtimeAlert = model.overtimeAlert,
        time = UserTimeVM(model.time),
        punches = model.punches.map { punch -> PunchVM(punch) }
    )
}
