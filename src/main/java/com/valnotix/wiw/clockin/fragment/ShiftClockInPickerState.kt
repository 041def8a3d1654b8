/*
 * View states that ask the screen to open either a site picker or a position picker. Each carries
 * the ids the list may show and the id to preselect, and both are null by default.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

sealed class ShiftClockInPickerState : ViewState() {
    abstract val visibleIds: List<Long>?
    abstract val preselectedId: Long?

    data class ShowSitePicker(
        override val visibleIds: List<Long>? = null,
        override val preselectedId: Long? = null
    ) : ShiftClockInPickerState()

    data class ShowPositionPicker(
        override val visibleIds: List<Long>? = null,
        override val preselectedId: Long? = null
    ) : ShiftClockInPickerState()
}
