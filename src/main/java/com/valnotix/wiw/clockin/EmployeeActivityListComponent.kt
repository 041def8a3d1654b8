/*
 * Declares a component that injects dependencies into EmployeeActivityListFragment.
 */
package com.valnotix.wiw.clockin

interface EmployeeActivityListComponent {
    fun inject(fragment: EmployeeActivityListFragment)
}
