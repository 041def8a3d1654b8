/*
 * Fetches users mapped to their time entries, substituting an empty map when getAllUsersAndTimes
 * returns null.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.cynovio.core.model.User

internal suspend fun DashboardPresenter.loadAllUsersAndTimes(): Map<User, List<UserTimeVM>> {
    return getAllUsersAndTimes() ?: emptyMap()
}
