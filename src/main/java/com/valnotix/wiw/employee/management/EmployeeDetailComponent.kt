/*
 * Declares the injection entry point that supplies EmployeeDetailFragment's dependencies.
 */
package com.valnotix.wiw.employee.management

interface EmployeeDetailComponent {
    fun inject(fragment: EmployeeDetailFragment)
}
