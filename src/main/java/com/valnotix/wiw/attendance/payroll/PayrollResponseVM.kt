/*
 * Bundles a payroll view model with its hour entries, users and positions as one response.
 */
package com.valnotix.wiw.attendance.payroll

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.model.User

data class PayrollResponseVM(
        val payrollVM: PayrollVM,
        val payrollHours: List<PayrollHourVM>,
        val users: List<User>,
        val positions: List<PositionVM>
)
