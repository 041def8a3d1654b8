/*
 * The data state the presenter renders: breaks to list, whether an unscheduled break is allowed,
 * and the user, account and clock-format settings.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class ScheduledBreaksSelectionDataState(
    val breaks: List<ScheduledBreakVM>,
    val canTakeUnscheduledBreak: Boolean,
    val currentUser: User,
    val account: Account,
    val is24HourFormat: Boolean,
): ViewState.DataState()
