/*
 * Models every state of the hire form screen as one closed hierarchy, so a `when` over it is
 * exhaustive; loaded form data travels in DataState alongside an optional dialog and submit flag.
 */
package com.valnotix.wiw.hire.hireform

import com.cynovio.core.model.hire.HireApplicationStage
import org.joda.time.LocalDate

sealed class HireFormViewState {
    sealed class LoadingState : HireFormViewState() {
        object InitialLoadingState : LoadingState()
        object ActionLoadingState : LoadingState()
    }

    /**
     * A null modalState means no dialog is shown, and submit stays disabled unless set true.
     */
    data class DataState(
        val viewModel: HireFormViewModel,
        val modalState: ModalState? = null,
        val isSubmitEnabled: Boolean = false
    ) : HireFormViewState()

    data class ErrorState(val throwable: Throwable) : HireFormViewState()

    sealed class HiredState : HireFormViewState() {
        data class Hired(val name: String, val invited: Boolean, val startDate: LocalDate?) : HiredState()
        object Cancelled : HiredState()
    }

    /**
     * ModalState is also a HireFormViewState, so a dialog can be a top-level state as well as sit
     * inside DataState.
     */
    sealed class ModalState : HireFormViewState() {
        data class DatePicker(val initialDate: LocalDate) : ModalState()
        data class CancelHire(val name: String, val fromStage: HireApplicationStage) : ModalState()
    }
}
