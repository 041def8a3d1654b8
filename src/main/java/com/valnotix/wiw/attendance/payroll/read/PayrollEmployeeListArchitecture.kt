/*
 * Keys for the payroll employee list; one stores the retained presenter.
 */
package com.valnotix.wiw.attendance.payroll.read

const val PAYROLL_EMPLOYEE_LIST_PREFIX = "com.valnotix.wiw.attendance.payroll.read.employeeList"
const val SAVED_PAYROLL_EMPLOYEE_LIST_PRESENTER = "com.valnotix.wiw.attendance.payroll.read.employeeList.presenter"
