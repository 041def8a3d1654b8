/*
 * Describes what the dashboard screen can render. It is either a full data snapshot with an
 * optional model, card ids and account, or a one-off request to confirm a list of shifts.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.cynovio.core.model.Account
import com.cynovio.core.util.ui.ViewState

sealed class DashboardViewState : ViewState() {
    /**
     * Only progressVisibility has no default, so every construction must set it.
     */
    data class DataState(
            val dashboardModel: DashboardModel? = null,
            val cardsIds: List<Int>? = null,
            val account: Account? = null,
            val progressVisibility: Boolean,
            val updateCardId: Int? = -1,
            val reAuthMethods: ArrayList<String>? = null,
            val showPayrollOnBoarding: Boolean? = false,
            val continueWithAttendance: Boolean = false,
    ) : DashboardViewState()

    data class ShowShiftConfirmation(
            val shiftListBundle: List<ShiftWithSwapsViewModel>
    ) : DashboardViewState()
}
