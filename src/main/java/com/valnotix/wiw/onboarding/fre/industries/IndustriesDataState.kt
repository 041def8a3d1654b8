/*
 * Holds the industries to display plus the optional chosen one as view data state.
 */
package com.valnotix.wiw.onboarding.fre.industries

import com.valnotix.wiw.onboarding.fre.model.IndustryVM
import com.cynovio.core.util.ui.ViewState

data class IndustriesDataState(
    val industries: List<IndustryVM>,
    val selected: IndustryVM? = null
) : ViewState.DataState()
