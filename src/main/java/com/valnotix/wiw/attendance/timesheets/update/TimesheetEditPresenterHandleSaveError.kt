/*
 * Routes a failed save to the presenter's shared handleError path.
 */
package com.valnotix.wiw.attendance.timesheets.update

internal fun TimesheetEditPresenter.handleSaveError(error: Throwable) {
    handleError(error)
}
