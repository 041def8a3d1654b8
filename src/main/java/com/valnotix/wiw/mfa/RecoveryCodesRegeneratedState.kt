package com.valnotix.wiw.mfa

import com.cynovio.core.util.ui.ViewState

/**
 * View state to hold list of regenerated recovery codes.
 */
data class RecoveryCodesRegeneratedState(
    val codes: List<String>
) : ViewState()
