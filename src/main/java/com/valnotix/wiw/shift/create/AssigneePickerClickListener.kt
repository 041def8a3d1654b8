/*
 * Opens the single-select employee picker to choose the shift's assignee, or shows a snackbar with
 * the reason when assignment is disabled. The picker is limited to the data state's users, the
 * shift's location and the tags, and also to the position when one is set. The current assignee is
 * preselected, and the result comes back to the activity under request code 7734.
 */
package com.valnotix.wiw.shift.create

import android.view.View

import com.valnotix.wiw.employee.picker.EmployeePickerActivity

class AssigneePickerClickListener(
    private val dataState: ShiftCreateUpdateViewStateLegacy.DataState,
    private val activity: ShiftCreateUpdateActivityLegacy,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dataState.assigneeDisabledReason == null) {
            val selectedLocation = dataState.locations.find { it.id == dataState.viewModel.locationId }
            val selectedPosition = dataState.positions.find { it.id == dataState.viewModel.positionId }
            val selectedUser = dataState.users.find { it.id == dataState.viewModel.userId }
            // If the shift's location id matches no loaded location, the click does nothing at
            // all.
            selectedLocation?.let {
                val builder = EmployeePickerActivity.IntentBuilder(activity)
                    .singleSelect()
                    .employeeIds(ArrayList(dataState.users.map { it.id }))
                    .shouldShowOpenShiftUser(true)
                    .filterByLocation(selectedLocation.id)
                    .filterByTags(dataState.tags.map { it.id })
                selectedUser?.let {
                    builder.preSelectedEmployeeIds(arrayListOf(it.id))
                }
                selectedPosition?.let {
                    builder.filterByPosition(it)
                }
                builder.shift(dataState.viewModel)
                activity.startActivityForResult(builder.build(), 7734)
            }
        } else {
            activity.showSnackbarMessage(activity.getString(dataState.assigneeDisabledReason))
        }
    }
}
