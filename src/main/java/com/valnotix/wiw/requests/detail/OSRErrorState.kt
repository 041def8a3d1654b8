/*
 * Sealed set of error cases the request detail can render.
 */
package com.valnotix.wiw.requests.detail

import com.cynovio.core.model.ApiError
import com.cynovio.core.util.ui.ViewState

/**
 * Error states of the request detail.
 */
sealed class OSRErrorState : ViewState() {

    /**
     * showErrorView defaults to true, so pass false to report the API error without showing the
     * error view.
     */
    data class ApiErrorState(val apiError: ApiError, val showErrorView: Boolean = true) : OSRErrorState()

    object GenericErrorState : OSRErrorState()

    object RequestDeletedState : OSRErrorState()

    object ShiftAlreadyStartedState : OSRErrorState()
}
