/*
 * Bundles a payroll employee with their bank accounts so both travel as one value.
 */
package com.valnotix.wiw.ui.profilesettings

import com.valnotix.wiw.attendance.paystubs.models.BankAccountVM
import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM

data class BankAccountsAndTaxVM(
    val bankAccounts: List<BankAccountVM>,
    val employee: PayrollEmployeeVM
)
