/*
 * Data state that carries the attendance notice view models to render.
 */
package com.valnotix.wiw.clockin.attendancenotices

import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.cynovio.core.util.ui.ViewState

data class AttendanceNoticesDataState(val notices: List<AttendanceNoticeVM>) : ViewState.DataState()
