/*
 * State for a completed save; the activity opens this location id in the detail screen.
 */
package com.valnotix.wiw.schedules.create

import com.cynovio.core.util.ui.ViewState

data class SuccessfullySavedScheduleState(val locationId: Long) : ViewState()
