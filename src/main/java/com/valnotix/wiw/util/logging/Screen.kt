/*
 * Names for the payroll summary screens, kept as compile-time constants.
 */
package com.valnotix.wiw.util.logging

class Screen {
    companion object {
        const val PAYROLL_SUMMARY = "PayrollSummary"
        const val PAYROLL_POSITION_SUMMARY = "PayrollPositionSummary"
    }
}
