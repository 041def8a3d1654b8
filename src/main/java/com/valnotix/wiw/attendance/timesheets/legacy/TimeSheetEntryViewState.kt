/*
 * One screen update. The presenter sets a single field per instance and leaves the rest at their
 * null or false defaults, so each non-default field names one change for the view.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

import com.valnotix.wiw.attendance.timesheets.TimeSheetEntryVM
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM

data class TimeSheetEntryViewState(
        val showError: Throwable? = null,
        val showTimeDetails: TimeSheetEntryVM? = null,
        val showShiftBreaks: List<ShiftBreakDM>? = null,
        val showProgressDialog: Boolean = false,
        val hideProgressDialog: Boolean = false,
        val showDeletedSuccess: Boolean = false,
        val hideShiftBreaks: Boolean = false,
        val showMenuOptions: Boolean = false
)
