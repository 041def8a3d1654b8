/*
 * Sealed set of states a picker list renders: loaded data with an optional modal, API or generic
 * errors, loading, and empty. A modal is both a state of its own and an optional part of
 * DataState.
 */
package com.valnotix.wiw.employee.picker

import com.valnotix.wiw.employee.conflict.ConflictViewModel

sealed class EmployeePickerViewState {
    data class DataState(
        val viewModel: EmployeePickerListVM,
        val modalState: ModalState? = null
    ) : EmployeePickerViewState()

    sealed class ErrorState : EmployeePickerViewState() {
        data class ApiError(val throwable: Throwable) : ErrorState()
        object GenericError : ErrorState()
    }

    object LoadingState : EmployeePickerViewState()

    object EmptyState : EmployeePickerViewState()

    sealed class ModalState: EmployeePickerViewState() {

        data class OvertimeConfirmationModal(val conflictViewModel: ConflictViewModel) : ModalState()
    }

}
