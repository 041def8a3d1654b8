/*
 * The single callback through which the presenter pushes each screen state to the UI.
 */
package com.valnotix.wiw.attendance.payroll.read

interface PayrollListView {
    fun render(state: PayrollListViewState)
}
