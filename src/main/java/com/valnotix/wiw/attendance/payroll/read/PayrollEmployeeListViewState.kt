/*
 * Closed set of states a payroll employee list screen can render: initial or action loading, no
 * data, data with a title, an API error or timeout, a different-period notice, and an add-entry
 * request.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.cynovio.core.model.User
import org.joda.time.DateTime

sealed class PayrollEmployeeListViewState {
    sealed class LoadingState : PayrollEmployeeListViewState() {
        object InitialLoading : LoadingState()
        object ActionLoading : LoadingState()
    }
    object NoDataState : PayrollEmployeeListViewState()
    data class DataState(
        val payrollEmployeeListStateModel: PayrollEmployeeListStateModel,
        val title: String
    ) :
        PayrollEmployeeListViewState()
    sealed class ErrorState : PayrollEmployeeListViewState() {
        data class ApiError(val error: Throwable) : ErrorState()
        object Timeout : ErrorState()
    }

    /**
     * Carries a string resource ID plus an optional date that defaults to null.
     */
    data class DifferentPayrollPeriodState(val stringRes: Int, val date: DateTime? = null) :
        PayrollEmployeeListViewState()

    /**
     * Every field is nullable, so the receiver must handle a missing user, ID or period bound.
     */
    data class AddEntryState(
        val payrollUser: User?,
        val payrollId: Long?,
        val payrollStart: DateTime?,
        val payrollEnd: DateTime?
    ) :
        PayrollEmployeeListViewState()
}
