package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.shift.read.RefreshForCreatedShiftEvent

/**
 * Set triggerRefresh to true after a shift was created.
 */
class RefreshForCreatedShiftHandler(
    private val fragment: SchedulerFragment
) {

    /**
     * The event's contents are ignored; any created-shift event just raises the flag.
     */
    suspend operator fun invoke(event: RefreshForCreatedShiftEvent) {

        fragment.let {
            it.triggerRefresh = true
        }
    }
}
