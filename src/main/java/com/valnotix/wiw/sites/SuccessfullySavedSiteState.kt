/*
 * View state reporting that a site was saved, with the saved site's id.
 */
package com.valnotix.wiw.sites

import com.cynovio.core.util.ui.ViewState

data class SuccessfullySavedSiteState(
    val siteId: Long
) : ViewState()
