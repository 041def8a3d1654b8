/*
 * Defines the states of an employee activity list screen, where each user-bound state carries the
 * User it concerns and DataState carries the list content with an optional bottom sheet.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

sealed class EmployeeActivityListViewState: ViewState() {
    object ShowNoData: EmployeeActivityListViewState()
    data class ShowChooseEmployeeView(val userIds: List<Long>) : EmployeeActivityListViewState()
    data class ShowUserClockInView(val user: User) : EmployeeActivityListViewState()
    data class ShowUserClockOutView(val user: User) : EmployeeActivityListViewState()
    data class ShowUserHasNoSchedulesAlert(val user: User) : EmployeeActivityListViewState()
    data class BottomSheetState(val item: EmployeeActivityListItem): EmployeeActivityListViewState()
    /**
     * Extends ViewState.DataState, not this sealed class, so a when over this class cannot match
     * it; the defaults give an empty list with no sheet.
     */
    data class DataState(
            val data: List<EmployeeActivityListItem> = emptyList(),
            val bottomSheetState: BottomSheetState? = null,
    ): ViewState.DataState()
}
