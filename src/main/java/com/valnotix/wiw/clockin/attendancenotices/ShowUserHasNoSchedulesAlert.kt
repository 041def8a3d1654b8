/*
 * View state that carries the user for the no-schedules alert.
 */
package com.valnotix.wiw.clockin.attendancenotices

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class ShowUserHasNoSchedulesAlert(val user: User) : ViewState()
