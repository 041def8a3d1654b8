/*
 * Flattens the data state into adapter rows in header order: an optional open-shift placeholder,
 * then eligible users, then other users. Null lists add no rows.
 */
package com.valnotix.wiw.shift.assign

import android.content.Context
import com.cynovio.core.model.OpenShiftUser

fun AssignToUsersDataState.toAdapterList(context: Context): List<ShiftAssignUserVM> {
    val out = mutableListOf<ShiftAssignUserVM>()

    // The placeholder starts selected only when the shift's userId is 0; a null shift leaves it
    // unselected.
    if (shouldShowOpenShiftUser) {
        out.add(
            ShiftAssignUserVM(
                OpenShiftUser(context),
                true,
                null,
                shift?.userId == 0L
            )
        )
    }
    // Each user gets the first conflict whose user id matches, or null, and starts selected when
    // its id equals the shift's userId.
    eligibleUsers?.forEach { user ->
        out.add(
            ShiftAssignUserVM(
                user,
                true,
                conflicts?.firstOrNull { it.user.id == user.id },
                shift?.userId == user.id
            )
        )
    }
    otherUsers?.forEach { user ->
        out.add(
            ShiftAssignUserVM(
                user,
                false,
                conflicts?.firstOrNull { it.user.id == user.id },
                shift?.userId == user.id
            )
        )
    }

    return out
}
