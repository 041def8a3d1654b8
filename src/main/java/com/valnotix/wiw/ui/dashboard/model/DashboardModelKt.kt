/*
 * Builds an attendance-only dashboard straight from a possibly null times response, turning
 * missing parts into empty lists, the same mapping addAttendanceData performs.
 */
@file:JvmName("DashboardModelKt")

package com.valnotix.wiw.ui.dashboard.model

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.model.TimesResponse

fun TimesResponse?.getAttendanceDashboardModel(): AttendanceDashboardModel =
    AttendanceDashboardModel(
        times = this?.times ?: listOf(),
        positions = this?.positions
            ?.map {
                PositionVM(source = it)
            } ?: listOf(),
        alsoWorking = this?.users ?: listOf()
    )
