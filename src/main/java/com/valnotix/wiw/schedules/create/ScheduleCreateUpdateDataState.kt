/*
 * State that carries the location to show and whether the address alert is visible; the alert is
 * off by default.
 */
package com.valnotix.wiw.schedules.create

import com.valnotix.wiw.schedules.LocationViewModel
import com.cynovio.core.util.ui.ViewState

data class ScheduleCreateUpdateDataState(val location: LocationViewModel, val displayAddressAlert: Boolean = false) : ViewState()
