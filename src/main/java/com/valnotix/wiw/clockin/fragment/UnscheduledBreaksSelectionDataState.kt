/*
 * Data state holding four flags for the unscheduled-breaks selection screen; as a data class,
 * instances compare by these values.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

data class UnscheduledBreaksSelectionDataState(
    val isPaidBreakEnabled: Boolean,
    val isUnpaidBreakEnabled: Boolean,
    val canStartBreak: Boolean,
    val hasScheduledBreaks: Boolean
) : ViewState.DataState()
