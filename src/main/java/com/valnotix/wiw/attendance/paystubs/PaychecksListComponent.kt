/*
 * Injection entry point that supplies the dependencies of PaystubsListFragment.
 */
package com.valnotix.wiw.attendance.paystubs

interface PaychecksListComponent {
    fun inject(fragment: PaystubsListFragment)
}
