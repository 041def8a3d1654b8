/*
 * Contract for the create screen: exposes breaks updated, deleted and created, and renders each
 * view state.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

import com.cynovio.core.model.shiftbreaks.ShiftBreakDM

interface TimeSheetEntryCreateView {
    val updatedShiftBreaks: List<ShiftBreakDM>
    val deletedShiftBreaks: List<ShiftBreakDM>
    val createdShiftBreaks: List<ShiftBreakDM>

    fun render(viewState: TimeSheetEntryCreateViewState)
}
