/*
 * Closed set of error view states for shift requests: generic, deleted request, shift already
 * started, or an API error carrying the error and a flag, true by default, for showing the error
 * view.
 */
package com.valnotix.wiw.requests.detail

import com.cynovio.core.model.ApiError
import com.cynovio.core.util.ui.ViewState

sealed class SRErrorState : ViewState() {
    object GenericErrorState : SRErrorState()
    object RequestDeletedState : SRErrorState()
    data class ApiErrorState(val apiError: ApiError, val showErrorView: Boolean = true) :
        SRErrorState()

    object ShiftAlreadyStartedState : SRErrorState()
}
