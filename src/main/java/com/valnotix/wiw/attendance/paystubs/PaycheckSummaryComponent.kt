/*
 * Contract for supplying the paycheck summary fragment's dependencies through inject.
 */
package com.valnotix.wiw.attendance.paystubs

interface PaycheckSummaryComponent {
    fun inject(fragment: PaycheckSummaryFragment)
}
