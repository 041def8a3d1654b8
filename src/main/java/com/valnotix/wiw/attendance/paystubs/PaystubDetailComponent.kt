/*
 * Injection entry point that supplies the dependencies of PaystubDetailFragment.
 */
package com.valnotix.wiw.attendance.paystubs

interface PaystubDetailComponent {
    fun inject(fragment: PaystubDetailFragment)
}
