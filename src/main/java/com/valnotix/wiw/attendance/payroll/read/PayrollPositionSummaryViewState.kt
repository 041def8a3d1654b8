/*
 * The screen states for the position summary, as a closed hierarchy so a renderer can match every
 * loading, error, empty and data case exhaustively. DataState carries the summary model with an
 * optional title.
 */
package com.valnotix.wiw.attendance.payroll.read

sealed class PayrollPositionSummaryViewState {

    sealed class LoadingState : PayrollPositionSummaryViewState() {
        object ActionLoading : LoadingState()
        object InitialLoading : LoadingState()
        object HideLoading : LoadingState()
    }

    sealed class ErrorState : PayrollPositionSummaryViewState() {
        data class ApiError(val error: Throwable) : ErrorState()
        object Timeout : ErrorState()
    }

    object NoDataState : PayrollPositionSummaryViewState()

    data class DataState(
        val payrollPositionSummaryStateModel: PayrollPositionSummaryStateModel,
        val title: String?
    ) : PayrollPositionSummaryViewState()

}
