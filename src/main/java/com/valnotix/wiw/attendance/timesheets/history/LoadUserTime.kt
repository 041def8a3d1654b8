/*
 * Fetches one time entry by id through the presenter's times repository, passing networkRefresh
 * along unchanged.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM

suspend fun loadUserTime(
    presenter: EntryHistoryActivityPresenter,
    entryId: Long,
    networkRefresh: Boolean,
): UserTimeVM = presenter.timesRepository.getTime(entryId, networkRefresh)
