/*
 * Dagger subcomponent that builds from PayrollEmployeeModule and injects
 * PayrollEmployeeListFragment.
 */
package com.valnotix.wiw.attendance.payroll.legacy

import dagger.Subcomponent

@Subcomponent(modules = [
    PayrollEmployeeModule::class,
])
interface PayrollComponent {
    fun inject(fragment: PayrollEmployeeListFragment)
}
