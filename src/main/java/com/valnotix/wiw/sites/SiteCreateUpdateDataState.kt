/*
 * Data that render draws: the site fields plus an optional schedule location, where null shows all
 * locations.
 */
package com.valnotix.wiw.sites

import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.util.ui.ViewState

data class SiteCreateUpdateDataState(
    val model: SiteVM,
    val selectedLocation: LocationViewModel? = null
) : ViewState.DataState()
