/*
 * Carries the single value the disclaimer screen renders: whether the account needs attention.
 */
package com.valnotix.wiw.ondemandpay

import com.cynovio.core.util.ui.ViewState

sealed class OnDemandPayDisclaimerViewState : ViewState() {
    data class DisclaimerViewState(val requiresAttention: Boolean) : OnDemandPayDisclaimerViewState()
}
