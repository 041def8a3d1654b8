/*
 * Injection contract that supplies dependencies into a PayrollListFragment.
 */
package com.valnotix.wiw.attendance.payroll.read

interface PayrollListComponent {
    fun inject(activity: PayrollListFragment)
}
