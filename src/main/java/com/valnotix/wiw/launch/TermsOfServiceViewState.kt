/*
 * Terms-of-service screen states: showing terms, a failed acceptance with its cause, or accepted.
 */
package com.valnotix.wiw.launch

import com.cynovio.core.util.ui.ViewState

sealed class TermsOfServiceViewState : ViewState() {

    data object DataState : TermsOfServiceViewState()

    data class ErrorState(val throwable: Throwable) : TermsOfServiceViewState()

    data object NewTosAcceptedState : TermsOfServiceViewState()
}
