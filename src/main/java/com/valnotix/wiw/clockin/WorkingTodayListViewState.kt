/*
 * Lists the states the working-today screen can show: no data, a list of items, the clock-in or
 * clock-out view for a user, or a choice among employee ids.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

sealed class WorkingTodayListViewState :ViewState() {
    object ShowNoData : WorkingTodayListViewState()
    data class DataState(val data: List<WorkingTodayListItem> = listOf()) : ViewState.DataState()
    data class ShowUserClockInView(val user: User) : WorkingTodayListViewState()
    data class ShowUserClockOutView(val user: User) : WorkingTodayListViewState()
    data class ShowChooseEmployeeView(val userIds: List<Long>) : WorkingTodayListViewState()
}
