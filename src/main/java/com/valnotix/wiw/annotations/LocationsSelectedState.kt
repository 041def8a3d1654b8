/*
 * Wraps a list of LocationViewModel items in a ViewState, and the list may be empty.
 */
package com.valnotix.wiw.annotations

import com.valnotix.wiw.schedules.LocationViewModel
import com.cynovio.core.util.ui.ViewState

data class LocationsSelectedState(
    val locations: List<LocationViewModel>
) : ViewState()
