/*
 * Events the picker sends. A selection event with no employee means a row was unselected.
 */
package com.valnotix.wiw.employee.picker

import com.valnotix.wiw.employee.EmployeeVM

sealed class EmployeePickerEvents {
    data class EmployeeSelectionEvent(val selectedEmployee: EmployeeVM? = null) :
            EmployeePickerEvents()
}
