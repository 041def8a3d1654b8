/*
 * A view that draws the employee picker from a given view state.
 */
package com.valnotix.wiw.employee.picker

interface EmployeePickerListView {
    fun render(state: EmployeePickerViewState)
}
