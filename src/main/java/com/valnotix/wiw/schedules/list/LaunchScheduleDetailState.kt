package com.valnotix.wiw.schedules.list

import com.cynovio.core.util.ui.ViewState

/**
 * State to indicate that the schedules detail screen should be launched.
 */
data class LaunchScheduleDetailState(
    val locationId: Long
) : ViewState()
