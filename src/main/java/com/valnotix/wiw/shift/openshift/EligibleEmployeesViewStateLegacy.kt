/*
 * Models every state the legacy eligible-employees screen can be in as a sealed hierarchy, so a
 * `when` over it must cover the loaded-data, empty, loading, finish, API-error, modal and save
 * cases.
 */
package com.valnotix.wiw.shift.openshift

import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class EligibleEmployeesViewStateLegacy {

    /**
     * selectedEmployees is nullable but defaults to an empty list, so readers must handle both
     * null and empty.
     */
    data class DataState(
        val viewModel: EligibleEmployeesVMLegacy,
        val is24HourFormat: Boolean = false,
        val currentUser: User,
        val hasTags: Boolean = false,
        val account: Account,
        val selectedEmployees: List<EmployeeVM>? = emptyList(),
        val modalState: ModalState? = null
    ) : EligibleEmployeesViewStateLegacy()

    object EmptyState : EligibleEmployeesViewStateLegacy()

    sealed class ErrorState : EligibleEmployeesViewStateLegacy() {
        data class ApiErrorState(val error: Throwable) : ErrorState()
    }

    object LoadingState : EligibleEmployeesViewStateLegacy()

    object FinishState : EligibleEmployeesViewStateLegacy()

    /**
     * Modal states extend the root type, so a modal can be emitted on its own or carried inside
     * DataState.modalState.
     */
    sealed class ModalState : EligibleEmployeesViewStateLegacy() {
        data class ProjectedImpactModalState(val conflictViewModel: ConflictViewModel) : ModalState()
        data class NoEligibleEmployeeSelectedModalState(
            val errorMessage: Int
        ) : ModalState()

        object ChangesNotSavedModal : ModalState()
    }

    data class SaveState(
        val selectedEmployees: List<Long>
    ) : EligibleEmployeesViewStateLegacy()
}
