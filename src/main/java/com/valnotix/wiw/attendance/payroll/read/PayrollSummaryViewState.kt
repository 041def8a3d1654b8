/*
 * Models what the payroll summary screen can render: loaded data with the view model, summary
 * rows, an optional title and the current user; an API failure or timeout; or no data.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

sealed class PayrollSummaryViewState : ViewState() {
    data class DataState(val payrollVM:PayrollVM, val payrollSummaryBeans:List<PayrollSummaryBean>, val title:String?, val currentUser: User) : PayrollSummaryViewState()
    sealed class ErrorState : PayrollSummaryViewState() {
        data class ApiError(val error : Throwable) :ErrorState()
        object Timeout : ErrorState()
    }
    object NoDataState : PayrollSummaryViewState()
}
