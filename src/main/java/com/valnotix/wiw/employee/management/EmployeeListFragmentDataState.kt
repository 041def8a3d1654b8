/*
 * Data state for EmployeeListFragment holding user and header rows, the current user and the
 * tooltip flag.
 */
package com.valnotix.wiw.employee.management

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class EmployeeListFragmentDataState(
    val usersHeadersList: List<Any>,
    val currentUser: User,
    val showGuidedScheduleTooltip: Boolean = false
) : ViewState.DataState()
