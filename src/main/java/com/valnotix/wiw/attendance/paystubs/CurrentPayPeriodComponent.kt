/*
 * Dependency-injection entry point that supplies CurrentPayPeriodFragment with its dependencies.
 */
package com.valnotix.wiw.attendance.paystubs

interface CurrentPayPeriodComponent {
    fun inject(currentPayPeriodFragment: CurrentPayPeriodFragment)
}
