/*
 * Carries a fetched step-up token view model to the view as data.
 */
package com.valnotix.wiw.login.stepuptoken

import com.valnotix.wiw.login.stepuptoken.model.StepUpTokenVM
import com.cynovio.core.util.ui.ViewState

data class StepUpTokenDataState(val stepUpTokenResponse: StepUpTokenVM) : ViewState.DataState()
