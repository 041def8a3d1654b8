/*
 * Defines a sealed ViewState hierarchy whose OpenLinkViewState carries a URL to open.
 */
package com.valnotix.wiw.ondemandpay

import com.cynovio.core.util.ui.ViewState

sealed class OnDemandPayPromoViewState : ViewState() {
    data class OpenLinkViewState(val url: String) : OnDemandPayPromoViewState()
}
