/*
 * Immutable view-state snapshot for break attestation: paid and unpaid prompt visibility flags,
 * nullable prompt answers and note text.
 */
package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.util.ui.ViewState

data class BreakAttestationDataState(
    val showPaidBreakPrompt: Boolean? = false,
    val showUnpaidBreakPrompt: Boolean? = false,
    val paidBreakPromptValue: Boolean? = null,
    val unpaidBreakPromptValue: Boolean? = null,
    val paidBreakPromptNote: String = "",
    val unpaidBreakPromptNote: String = ""
) : ViewState.DataState()
