/*
 * Describes every state of the archived-email sending flow as one sealed hierarchy, so a `when`
 * over it is checked against every case.
 */
package com.valnotix.wiw.hire.sendarchivedemail

import com.valnotix.wiw.hire.HireAccountViewModel

sealed class ArchivedEmailViewState {
    data class DataState(
        val viewModel: HireAccountViewModel,
        val saveEmailTemplate: Boolean = true,
    ) : ArchivedEmailViewState()

    data class ErrorState(
        val throwable: Throwable
    ) : ArchivedEmailViewState()

    object LoadingState : ArchivedEmailViewState()

    sealed class NotifiedState : ArchivedEmailViewState() {
        object SuccessfullySent : NotifiedState()
        /**
         * Carries the view model to send from, together with whether changes should also be saved.
         */
        data class SendNotification(
            val saveChanges: Boolean,
            val viewModel: HireAccountViewModel,
        ) : NotifiedState()
        object Cancelled : NotifiedState()
    }
}
