/*
 * View state that carries a fetched step-up token view model as data.
 */
package com.valnotix.wiw.login.stepuptoken

import com.valnotix.wiw.login.stepuptoken.model.StepUpTokenVM
import com.cynovio.core.util.ui.ViewState

data class TokenDataState(val stepUpTokenResponse: StepUpTokenVM) : ViewState.DataState()
