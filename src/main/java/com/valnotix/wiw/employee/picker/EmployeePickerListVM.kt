/*
 * Holds the inputs for an employee picker list: the employees, plus optional shift, position, tag
 * and overtime context. From these it derives the qualified employees and the selected employees.
 */
package com.valnotix.wiw.employee.picker

import com.valnotix.wiw.availability.AvailabilityEventVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.tags.UserTagsVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftUser

/**
 * Because otIsVisible defaults to otShiftAssignEnabled, leaving it out makes overtime visibility
 * follow the overtime shift-assign setting.
 */
data class EmployeePickerListVM(
    val employees: List<EmployeeVM>,
    val shift: ShiftViewModel?,
    val account: Account,
    val oldShift: ShiftViewModel? = null,
    val shifts: List<ShiftViewModel>? = null,
    val timeOffRequests: List<RequestVM.TimeOffRequestVM>? = null,
    val availabilities: List<AvailabilityEventVM>? = null,
    val position: PositionVM? = null,
    val tags: List<String>? = null,
    val userTags: List<UserTagsVM>? = null,
    val overtimeViewModel: OvertimeViewModel? = null,
    val allowMultiSelect: Boolean = false,
    val otShiftAssignEnabled: Boolean = false,
    val useSowForOt: Boolean = false,
    val otIsVisible: Boolean = otShiftAssignEnabled
) {

    /**
     * Employees that are open-shift users, hold the current position, or carry one of the required tags.
     */
    fun getQualifiedEmployees(): List<EmployeeVM> {
        val qualifiedEmployees = ArrayList<EmployeeVM>()
        // The checks run in order and stop at the first match, so each employee is added at most
        // once and input order is kept.
        employees.forEach {
            if (it.isOpenShiftUser()) {
                qualifiedEmployees.add(it)
            } else {
                val positions = it.user.positions
                val positionId = position?.id
                if (positions != null && positions.contains(positionId)) {
                    qualifiedEmployees.add(it)
                } else {
                    // Only the first userTags entry whose userId matches this user is read.
                    val userTagIds: List<String>? =
                        userTags?.firstOrNull { userTags -> userTags.userId == it.user.id }?.tags?.map { tag -> tag.id }
                    // Here it is a tag id; a null tags list, or no tag entry for the user, leaves
                    // the employee out.
                    if (userTagIds?.any { tags?.contains(it) == true } == true) {
                        qualifiedEmployees.add(it)
                    }
                }
            }
        }
        return qualifiedEmployees
    }

    /**
     * Keeps employees whose isSelected flag is set, in list order.
     */
    fun getSelectedEmployees(): List<EmployeeVM> {
        val selectedEmployees = ArrayList<EmployeeVM>()
        employees.forEach {
            if (it.isSelected) {
                selectedEmployees.add(it)
            }
        }
        return selectedEmployees
    }
}
