/*
 * Modal states the site detail screen can show; the only one declared is site deletion.
 */
package com.valnotix.wiw.sites

import com.cynovio.core.util.ui.ViewState

sealed class SiteDetailModalState : ViewState() {
    object DeleteSiteModalState : SiteDetailModalState()
}
