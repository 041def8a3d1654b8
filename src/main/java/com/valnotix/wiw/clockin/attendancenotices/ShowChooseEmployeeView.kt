/*
 * View state that carries the user ids offered when choosing an employee.
 */
package com.valnotix.wiw.clockin.attendancenotices

import com.cynovio.core.util.ui.ViewState

data class ShowChooseEmployeeView(val userIds: List<Long>) : ViewState()
