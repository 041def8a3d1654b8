/*
 * Pairs a payroll period with its users and exposes only the users as an untyped list for display.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.cynovio.core.model.User

data class PayrollEmployeeListStateModel(
    val payroll: PayrollVM,
    val users: List<User>
) {

    fun buildDataList(): List<Any> {
        return users
    }
}
