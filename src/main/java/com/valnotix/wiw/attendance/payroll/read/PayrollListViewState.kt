/*
 * A closed set of screen states that the presenter renders. It covers two loading kinds, a
 * pre-onboarded layout, loaded data paired with the current user, and timeout or API errors.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.cynovio.core.model.User

sealed class PayrollListViewState {
    sealed class LoadingState : PayrollListViewState() {
        object InitialLoading : LoadingState()

        object ActionLoading : LoadingState()
    }

    object PreOnboarded : PayrollListViewState()

    data class DataState(
        val payrollListStateModel: PayrollListStateModel,
        val currentUser: User,
    ) : PayrollListViewState()

    sealed class ErrorState : PayrollListViewState() {
        object Timeout : ErrorState()

        data class ApiError(val error: Throwable) : ErrorState()
    }
}
