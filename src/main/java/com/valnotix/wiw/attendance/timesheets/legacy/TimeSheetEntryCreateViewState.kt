/*
 * Holds, in one immutable value, the instructions for a time sheet entry creation view: errors,
 * progress dialogs, pickers, prompts, the chosen user, times, shift breaks and entries to save or
 * edit.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

import com.valnotix.wiw.attendance.timesheets.TimeSheetEntryVM
import com.cynovio.core.model.Location
import com.cynovio.core.model.Position
import com.cynovio.core.model.Site
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import org.joda.time.LocalTime

/**
 * Every field defaults to null or false, so TimeSheetEntryCreateViewState() asks for nothing, and
 * a state built with named arguments sets only the fields it names. Being a data class, two states
 * with equal fields compare equal. Paired flags such as showProgressDialog and hideProgressDialog
 * are independent, so nothing here stops both from being true at once.
 */
data class TimeSheetEntryCreateViewState(
    val showError: Throwable? = null,
    val showShiftBreaks: List<ShiftBreakDM>? = null,
    val showProgressDialog: Boolean = false,
    val hideProgressDialog: Boolean = false,
    val showUser: User? = null,
    val showDate: Boolean = false,
    val showStartTime: LocalTime? = null,
    val showEndTime: LocalTime? = null,
    val addShiftBreak: ShiftBreakDM? = null,
    val removeShiftBreak: ShiftBreakDM? = null,
    val updateShiftBreak: ShiftBreakDM? = null,
    val showLocationPicker: User? = null,
    val showJobSitePicker: Location? = null,
    val showBreakLengthDialog: ShiftBreakDM? = null,
    val showSelectUserMessage: Boolean = false,
    val showPositionPicker: User? = null,
    val showJobSite: Site? = null,
    val showPosition: Position? = null,
    val showSchedule: Location? = null,
    val showSelectDateMessage: Boolean = false,
    val showSelectDateAndTimeMessage: Boolean = false,
    val showSelectStartTimeMessage: Boolean = false,
    val showSelectScheduleMessage: Boolean = false,
    val showOutTimePicker: Boolean = false,
    val showStartTimePicker: Boolean = false,
    val showSaveConfirmationAndRedirect: TimeSheetEntryVM? = null,
    val showUnsavedTimeSheetEntryAlert: Boolean = false,
    val showEditableTimeSheetEntry: TimeSheetEntryVM? = null,
    val showUserSelection: Boolean = false,
    val hideSchedule: Boolean = false,
    val hidePosition: Boolean = false,
    val hideJobSite: Boolean = false,
    val showBreakAuditBottomSheet: UserTime? = null
)
