/*
 * Holds what the site detail screen renders once loaded: the site view model, an optional schedule
 * location and any open modal.
 */
package com.valnotix.wiw.sites

import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.util.ui.ViewState

data class SiteDetailDataState(var model: SiteVM, val schedule: LocationLiteViewModel?, val modalState: SiteDetailModalState? = null) : ViewState.DataState()
