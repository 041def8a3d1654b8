/*
 * Names for payroll summary elements, kept as compile-time string constants.
 */
package com.valnotix.wiw.util.logging

class Target {
    companion object {
        const val PAYROLL_SUMMARY_USER_ROW = "PayrollSummaryUserRow"
        const val PAYROLL_SUMMARY_POSITION_ICON = "PayrollSummaryPositionIcon"
    }
}
