/*
 * Gathers the string keys, fragment tags and request codes used by the timesheet edit screen.
 */
package com.valnotix.wiw.attendance.timesheets.update

internal object TimesheetEditKeys {
    /**
     * Every key below starts with this package name; for example, SCREEN is this prefix followed
     * by .key.screen.
     */
    private const val PREFIX = "com.valnotix.wiw.attendance.timesheets.update"

    const val SCREEN = "$PREFIX.key.screen"

    const val DATE = "$PREFIX.key.date"
    const val TIME_ID = "$PREFIX.key.timeId"
    const val USER = "$PREFIX.key.user"
    const val POSITION = "$PREFIX.key.position"
    const val JOB_SITE = "$PREFIX.key.jobSite"
    const val TIME_IN = "$PREFIX.key.timeIn"
    const val TIME_OUT = "$PREFIX.key.timeOut"
    const val MANAGER_NOTE = "$PREFIX.key.managerNote"
    const val BREAKS = "$PREFIX.key.breaks"
    const val TIPS = "$PREFIX.key.tips"

    const val CREATE_MODE = "$PREFIX.key.createMode"

    const val EDIT_MODE = "$PREFIX.key.editMode"
    const val TARGET = "$PREFIX.key.target"

    const val NEW_TIMESHEET_ID = "$PREFIX.key.newTimesheetId"

    const val PAYROLL_ID = "$PREFIX.key.payrollId"
    const val PAYROLL_START = "$PREFIX.key.payrollStart"
    const val PAYROLL_END = "$PREFIX.key.payrollEnd"

    const val SCHEDULE = "$PREFIX.key.schedule"

    /**
     * These fragment tags omit the .key segment, so none of them equals any key above.
     */
    const val BREAK_REMINDER_DIALOG_FRAGMENT = "$PREFIX.breakReminderDialogFragment"
    const val BREAK_PICKER_DIALOG_FRAGMENT = "$PREFIX.breakPickerDialogFragment"
    const val LOADING_DIALOG_FRAGMENT = "$PREFIX.loadingDialogFragment"

    /**
     * Four distinct consecutive codes, 8730 to 8733, so a returned result's code tells whether it
     * answers the user, schedule, position or site request.
     */
    const val REQUEST_CODE_USER = 8730
    const val REQUEST_CODE_SCHEDULE = 8731
    const val REQUEST_CODE_POSITION = 8732
    const val REQUEST_CODE_SITE = 8733

    /**
     * Key under which TimesheetEditModule stores and looks up the presenter in its
     * ConfigurationRetainer.
     */
    const val SAVED_PRESENTER = "$PREFIX.presenter"
}
