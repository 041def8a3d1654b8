/*
 * Lists the states the payroll detail summary screen can be in: toggling extra details, opening
 * time entries, or showing hours grouped by category with optional money totals.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

sealed class PayrollDetailSummaryViewState : ViewState.DataState() {
    object ExpandDetails : PayrollDetailSummaryViewState()
    object CollapseDetails : PayrollDetailSummaryViewState()

    data class ShowTimeEntries(
        val payrollVM: PayrollVM,
        val payrollUser: User,
    ) : PayrollDetailSummaryViewState()

    /**
     * Extends the library DataState directly rather than this sealed class, so it is not one of
     * its subclasses.
     */
    data class DataState(
        val payrollVM: PayrollVM,
        val payrollUser: User,
        val regular: List<PayrollDetailSummaryBean>,
        val overtime: List<PayrollDetailSummaryBean>,
        val doubleOvertime: List<PayrollDetailSummaryBean>,
        val timeOffRequests: List<PayrollDetailSummaryBean>,
        val tips: String? = null,
        val paidTotal: String? = null,
        val earningsTotal: String? = null,
        val isShowingMoreDetails: Boolean = false
    ) : ViewState.DataState()
}
