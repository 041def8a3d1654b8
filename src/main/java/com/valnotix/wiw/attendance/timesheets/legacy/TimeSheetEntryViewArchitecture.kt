/*
 * Bundle key shared by the presenter's saveState and attachView restore.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

const val ARG_EDITABLE_TIME_SHEET_ENTRY_VM = "TimeSheetEntryVM"
