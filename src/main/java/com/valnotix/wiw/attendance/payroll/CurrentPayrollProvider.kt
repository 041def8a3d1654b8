/*
 * Keeps one PayrollDM in memory for shared use; each read, set and clear locks on this instance.
 */
package com.valnotix.wiw.attendance.payroll

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.payroll.PayrollDM

@OpenForTesting
open class CurrentPayrollProvider {
    @Synchronized
    fun clear() {
        currentPayroll = null
    }

    /**
     * Null until setCurrentPayroll runs, and again after clear.
     */
    private var currentPayroll: PayrollDM? = null

    @Synchronized
    fun setCurrentPayroll(currentPayroll: PayrollDM) {
        this.currentPayroll = currentPayroll
    }

    @Synchronized
    fun getCurrentPayroll(): PayrollDM? {
        return currentPayroll
    }
}
