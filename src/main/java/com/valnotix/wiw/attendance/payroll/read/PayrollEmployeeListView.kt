/*
 * Contract for a screen that draws one payroll employee list state per render call.
 */
package com.valnotix.wiw.attendance.payroll.read

interface PayrollEmployeeListView {
    fun render(state: PayrollEmployeeListViewState)
}
