/*
 * Logs a clicked-clock-in punch interaction through the presenter's mercuryLogger. It passes the
 * nullable punch state, the clock-in user's id and the nullable location, and leaves the remaining
 * slots null.
 */
package com.valnotix.wiw.clockin.fragment

import android.location.Location

import com.valnotix.wiw.clockin.PunchInteractionAction
import com.valnotix.wiw.clockin.punchInteractionLogger
import com.valnotix.wiw.data.punchstate.PunchStateVM

class ClockedInLogger(
    private val presenter: UnscheduledShiftClockInPresenter,
    private val punchState: PunchStateVM?,
    private val state: UnscheduledShiftClockInDataState,
    private val location: Location?
) {

    /**
     * Each call logs one event, and the user id is read from state when invoked rather than when
     * the logger is constructed.
     */
    operator fun invoke() {
        // The logger is a function value, so every argument is passed positionally
        punchInteractionLogger(
            presenter.mercuryLogger,
            PunchInteractionAction.ClickedClockIn,
            null,
            null,
            punchState,
            state.clockInUser.id,
            null,
            null,
            location
        )
    }

}
