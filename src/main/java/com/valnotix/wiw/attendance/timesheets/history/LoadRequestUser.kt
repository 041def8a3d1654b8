/*
 * Looks up a time-off request's user through the presenter's users repository; a null request or
 * user id yields null with no lookup.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.User

suspend fun loadRequestUser(
    request: RequestVM.TimeOffRequestVM?,
    presenter: EntryHistoryActivityPresenter,
    networkRefresh: Boolean,
): User? {
    val userId = request?.userId
    if (userId == null) {
        return null
    }

    return presenter.usersRepository.getUserById(userId, networkRefresh)
}
