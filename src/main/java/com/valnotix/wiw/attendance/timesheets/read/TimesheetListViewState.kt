/*
 * Models the timesheet list screen's states as a sealed ViewState hierarchy, so an exhaustive when
 * covers message, error, empty, loaded and add-entry cases.
 */
package com.valnotix.wiw.attendance.timesheets.read

import androidx.annotation.StringRes
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime
import org.joda.time.LocalTime

sealed class TimesheetListViewState : ViewState() {
    data class DifferentPayrollPeriodState(
        @StringRes
        val stringRes: Int,
        val date: DateTime? = null
    ) : TimesheetListViewState()

    /**
     * ApiError keeps the thrown cause, while Timeout carries no data and is one shared instance.
     */
    sealed class ErrorState : TimesheetListViewState() {
        data class ApiError(val error: Throwable) : ErrorState()
        object Timeout : ErrorState()
    }

    object NoDataState : TimesheetListViewState()
    /**
     * Items in dataList are untyped, so renderers must check each one's type; 12-hour format and
     * an empty OnDemandPayVM apply unless given.
     */
    data class DataState(
        val payrollVM: PayrollVM,
        val dataList: List<Any>,
        val totalPaidHours: Double,
        val currentUser: User,
        val account: Account,
        val workDayStart: LocalTime,
        val is24HourFormat: Boolean = false,
        val onDemandPayVM: OnDemandPayVM = OnDemandPayVM()
    ) : TimesheetListViewState()

    /**
     * Every field is nullable, so consumers must handle a missing user, id or period bound.
     */
    data class AddEntryState(
        val payrollUser: User?,
        val payrollId: Long?,
        val payrollStart: DateTime?,
        val payrollEnd: DateTime?
    ) : TimesheetListViewState()
}
