/*
 * Picks which selection list the unscheduled clock-in screen shows: position, site, schedule, or
 * combined location and site. Each case carries the ids to display and an optional id to
 * preselect.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

sealed class UnscheduledShiftClockInPickerState : ViewState() {
    data class ShowPositionPicker(
        val visibleIds: List<Long>? = null,
        val preselectedId: Long? = null
    ) : UnscheduledShiftClockInPickerState()

    /**
     * Keeps location and site ids in separate lists, and preselectedIdIsLocation (false by
     * default) tells which list preselectedId belongs to.
     */
    data class ShowCombinedLocationAndSitePicker(
        val visibleLocationIds: List<Long>? = null,
        val visibleSiteIds: List<Long>? = null,
        val preselectedIdIsLocation: Boolean = false,
        val preselectedId: Long? = null
    ) : UnscheduledShiftClockInPickerState()

    data class ShowSitePicker(
        val visibleIds: List<Long>? = null,
        val preselectedId: Long? = null
    ) : UnscheduledShiftClockInPickerState()

    data class ShowSchedulePicker(
        val visibleIds: List<Long>? = null,
        val preselectedId: Long? = null
    ) : UnscheduledShiftClockInPickerState()

}
