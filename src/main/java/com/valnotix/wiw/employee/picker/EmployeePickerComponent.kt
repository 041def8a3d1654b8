/*
 * Declares the injection targets: the picker activity and its two list fragments.
 */
package com.valnotix.wiw.employee.picker

interface EmployeePickerComponent {
    fun inject(activity: EmployeePickerActivity)
    fun inject(fragment: QualifiedEmployeePickerListFragment)
    fun inject(fragment: AllEmployeePickerListFragment)
}
