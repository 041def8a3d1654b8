/*
 * States that an EligibleEmployeesView renders: loading, empty, loaded data, API error, modals,
 * save and finish. Because the hierarchy is sealed, a when over it can cover every case without an
 * else branch.
 */
package com.valnotix.wiw.shift.openshift

import androidx.annotation.StringRes
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class EligibleEmployeesViewState {

    /**
     * Both selection lists are nullable, but only selectedEmployees defaults to empty, so callers
     * must always pass selectedEmployeesShared; a non-null modalState travels alongside the data.
     */
    data class DataState(
        val viewModel: EligibleEmployeesVM,
        val is24HourFormat: Boolean = false,
        val hasTags: Boolean = false,
        val currentUser: User,
        val account: Account,
        val selectedEmployees: List<EmployeeVM>? = emptyList(),
        val selectedEmployeesShared: List<EmployeeVM>?,
        val isSharedListVisible: Boolean,
        val modalState: ModalState? = null,
    ) : EligibleEmployeesViewState()

    object EmptyState : EligibleEmployeesViewState()

    sealed class ErrorState : EligibleEmployeesViewState() {
        data class ApiErrorState(val error: Throwable) : ErrorState()
    }

    object LoadingState : EligibleEmployeesViewState()
    object FinishState : EligibleEmployeesViewState()

    /**
     * Modals are also view states in their own right, so one can be emitted without a DataState.
     */
    sealed class ModalState : EligibleEmployeesViewState() {
        data class ProjectedImpactModalState(val conflictViewModel: ConflictViewModel) : ModalState()
        /**
         * Holds a string resource ID, not the message text.
         */
        data class NoEligibleEmployeeSelectedModalState(@StringRes val errorMessage: Int) : ModalState()
        object ChangesNotSavedModal : ModalState()
    }

    /**
     * The selection is reduced to plain Long values.
     */
    data class SaveState(val selectedEmployees: List<Long>) : EligibleEmployeesViewState()
}
