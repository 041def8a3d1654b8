/*
 * Models each state of a time-off request detail screen as a closed set of cases: first load,
 * loading toggles, no data, error, action bar and loaded request. ActionBarState can stand alone
 * or sit inside DataState, where null means none was given.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.timeoff.TimeOffBalanceViewModel
import com.cynovio.core.model.User

sealed class TimeOffRequestDetailViewState {

    object InitialLoadingState : TimeOffRequestDetailViewState()

    /**
     * Carries a flag so one type covers both turning loading on and turning it off.
     */
    data class LoadingState(val loading: Boolean) : TimeOffRequestDetailViewState()

    object NoDataState : TimeOffRequestDetailViewState()

    data class ErrorState(
        val error: Throwable
    ) : TimeOffRequestDetailViewState()

    /**
     * Every visibility flag defaults to false, so a default instance shows nothing.
     */
    data class ActionBarState(
        val actionRowVisible: Boolean = false,
        val acceptButtonVisible: Boolean = false,
        val denyButtonVisible: Boolean = false,
        val cancelVisible: Boolean = false,
        val approveVisible: Boolean = false,
        val denyVisible: Boolean = false
    ) : TimeOffRequestDetailViewState()

    /**
     * Only paidHoursVisible and messageVisible default to visible; viewModel, currentUser and
     * requestIsInCurrentUsersTimezone must always be supplied.
     */
    data class DataState(
        val viewModel: RequestVM.TimeOffRequestVM,
        val balance: TimeOffBalanceViewModel? = null,
        val timeOffBalancesVisible: Boolean = false,
        val currentUser: User,
        val requestIsInCurrentUsersTimezone: Boolean,
        val paidHoursVisible: Boolean = true,
        val messageVisible: Boolean = true,
        val daysNoticeVisible: Boolean = false,
        val timezoneWarningVisible: Boolean = false,
        val plannedTimeOffBalance: Double = 0.0,
        val actionBarState: ActionBarState? = null
    ) : TimeOffRequestDetailViewState( )

}
