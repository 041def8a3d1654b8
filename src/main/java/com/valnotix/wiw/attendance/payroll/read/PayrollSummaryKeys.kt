/*
 * Namespaced string keys for payroll summary state; each value starts with PREFIX so the keys stay
 * distinct.
 */
package com.valnotix.wiw.attendance.payroll.read

object PayrollSummaryKeys {
    const val PREFIX = "com.valnotix.wiw.attendance.payroll.read.summary"

    //retains
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    const val PAYROLL_ID = "$PREFIX.payrollId"
    const val START_DATE = "$PREFIX.startDate"
    const val END_DATE = "$PREFIX.endDate"
}
