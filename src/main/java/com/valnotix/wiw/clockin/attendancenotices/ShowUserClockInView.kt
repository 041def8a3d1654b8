/*
 * View state that asks to show the clock-in view for this user.
 */
package com.valnotix.wiw.clockin.attendancenotices

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class ShowUserClockInView(val user: User) : ViewState()
