/*
 * Data state that hands the view an upsell message, which may be null.
 */
package com.valnotix.wiw.ui.paygates

import com.cynovio.core.util.ui.ViewState

data class UpsellPlansDataState(
    val upsellMessage: String?
) : ViewState.DataState()
