/*
 * Passes a saved time entry to handleSuccess; a null vm throws NullPointerException.
 */
package com.valnotix.wiw.attendance.timesheets.update

import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM

internal fun TimesheetEditPresenter.handleSavedTimeEntry(vm: UserTimeVM?) {
    handleSuccess(vm!!)
}
