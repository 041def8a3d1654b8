/*
 * States the editable employee screen can render: the form data with its tag and current-user
 * flags, one-shot results after an update or a create, and requests to open the tag, schedule or
 * position pickers with the ids already chosen.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.employee.management.EmployeeDetailVM
import com.cynovio.core.util.ui.ViewState

sealed class EmployeeDetailEditableState : ViewState() {

    data class EmployeeDetailEditableDataState(
        val model: EmployeeDetailVM,
        val tagsEnabled: Boolean,
        val isCurrentUser: Boolean
    ) : EmployeeDetailEditableState()

    object EmployeeUpdateSuccess : EmployeeDetailEditableState()

    data class EmployeeCreateSuccess(val userId: Long) : EmployeeDetailEditableState()

    data class ShowTagPicker(val selectedIds: List<String>) : EmployeeDetailEditableState()

    data class ShowSchedulePicker(val selectedIds: List<String>) : EmployeeDetailEditableState()

    data class ShowPositionPicker(val selectedIds: List<String>) : EmployeeDetailEditableState()
}
