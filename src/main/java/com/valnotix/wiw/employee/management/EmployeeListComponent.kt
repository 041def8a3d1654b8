/*
 * Declares injection into the employee list activity and fragment.
 */
package com.valnotix.wiw.employee.management

interface EmployeeListComponent {
    fun inject(activity: EmployeeListActivity)
    fun inject(fragment: EmployeeListFragment)

}
