package com.valnotix.wiw.requests

import android.content.Context
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.User

/**
 * Shifts with no matching user are dropped; order follows shifts.
 */
fun buildSwapCandidatePojoList(shifts: List<ShiftViewModel>, users: List<User>): List<SwapCandidatePOJO> {
    val list = mutableListOf<SwapCandidatePOJO>()
    shifts.forEach {
        val user = users.firstOrNull { user -> user.id == it.userId }
        if (user != null) {
            list.add(SwapCandidatePOJO(it, user))
        }
    }
    return list
}

/**
 * returns "Vacation (paid)"
 */
fun TimeOffRequestTypeViewModel.toBalanceString(context: Context): String {
    // Labels are resource strings, so they follow the device locale.
    val paid = if(this.isPaid) context.getString(R.string.paid) else context.getString(R.string.unpaid)
    return "$name ($paid)"

}
