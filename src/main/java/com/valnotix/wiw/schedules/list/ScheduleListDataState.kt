/*
 * Wraps the location list shown on screen as a view data state.
 */
package com.valnotix.wiw.schedules.list

import com.valnotix.wiw.schedules.LocationViewModel
import com.cynovio.core.util.ui.ViewState

data class ScheduleListDataState(val schedules: List<LocationViewModel>) : ViewState.DataState()
