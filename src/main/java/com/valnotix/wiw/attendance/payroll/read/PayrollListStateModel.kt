/*
 * Holds the loaded payrolls for the data state. buildDataList returns that same list, typed as
 * List<Any>, for display.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
data class PayrollListStateModel(
    val payrolls: List<PayrollVM>
) {

    fun buildDataList(): List<Any> {
        return payrolls
    }
}
