/*
 * Contract for a view that draws the state handed to render.
 */
package com.valnotix.wiw.attendance.payroll.read

interface PayrollPositionSummaryView {
    fun render(state: PayrollPositionSummaryViewState)
}
