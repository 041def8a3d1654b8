package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

/**
 * Data State for clocking out of a shift.
 */
data class ShiftClockOutDataState(
    val time: UserTimeVM,
    val shift: ShiftViewModel? = null,
    val shiftNote: String = "",
    val shiftTips: String? = null,
    val currencySymbol: String? = null,
    val showShiftTipsPromptContainer: Boolean = false,
    val showShiftBreaksPromptContainer: Boolean = false,
    val showShiftBreaksPromptNoteContainer: Boolean = false,
    val showPaidBreakAttestationPrompt: Boolean = false,
    val showUnpaidBreakAttestationPrompt: Boolean = false,
    val userBreakPromptValue: Boolean? = null,
    val paidBreakPromptValue: Boolean? = null,
    val unpaidBreakPromptValue: Boolean? = null,
    val userBreakPromptNote: String = "",
    val paidBreakPromptNote: String = "",
    val unpaidBreakPromptNote: String = "",
    val clockOutEnabled: Boolean = false,
    val clockOutUser: User,
    val currentUser: User,
    val shouldRound: Boolean = false,
    val roundingMinuteInterval: Int = 0
) : ViewState.DataState()
