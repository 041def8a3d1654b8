/*
 * Data state holding the location to display and, optionally, a modal to show over it.
 */
package com.valnotix.wiw.schedules.detail

import com.valnotix.wiw.schedules.LocationViewModel
import com.cynovio.core.util.ui.ViewState

data class ScheduleDetailDataState(val location: LocationViewModel,
                                   val modalState: ModalState? = null)
    : ViewState.DataState()
