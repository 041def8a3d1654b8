/*
 * Loaded view state holding the site rows that the presenter renders.
 */
package com.valnotix.wiw.sites

import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.util.ui.ViewState

data class SiteListDataState(
    val sites: List<SiteVM>
) : ViewState.DataState()
