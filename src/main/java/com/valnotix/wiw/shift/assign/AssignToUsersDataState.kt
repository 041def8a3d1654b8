/*
 * Input for toAdapterList: the shift's userId picks the preselected row, the flag adds the
 * open-shift row, and null user lists add no rows.
 */
package com.valnotix.wiw.shift.assign

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class AssignToUsersDataState(
    val shift: ShiftViewModel? = null,
    val shouldShowOpenShiftUser: Boolean = true,
    val position: PositionVM? = null,
    val tags: List<Pair<String, String>>? = null,
    val eligibleUsers: List<User>?,
    val otherUsers: List<User>?,
    val conflicts: List<ConflictViewModel>?
): ViewState.DataState()
