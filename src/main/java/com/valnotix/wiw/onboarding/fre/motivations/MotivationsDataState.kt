/*
 * View state holding the motivation rows that the fragment renders into its list.
 */
package com.valnotix.wiw.onboarding.fre.motivations

import com.valnotix.wiw.onboarding.fre.model.MotivationListVM
import com.cynovio.core.util.ui.ViewState

data class MotivationsDataState(val motivations: List<MotivationListVM>) : ViewState.DataState()
