/*
 * Declares the injection entry point for the payroll employee list activity.
 */
package com.valnotix.wiw.attendance.payroll.read

interface PayrollEmployeeListComponent {
  fun inject(activity: PayrollEmployeeListActivity)
}
