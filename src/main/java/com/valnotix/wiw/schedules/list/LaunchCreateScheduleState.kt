/*
 * A singleton ViewState with no data, so every use shares the same instance.
 */
package com.valnotix.wiw.schedules.list

import com.cynovio.core.util.ui.ViewState

object LaunchCreateScheduleState : ViewState()
