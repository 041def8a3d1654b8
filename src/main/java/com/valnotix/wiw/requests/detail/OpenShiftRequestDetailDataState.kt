package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

/**
 * Data state for the open shift request detail screen
 *
 * @param viewModel the view model for this request
 * @param numPartialTakers the number of partial takers
 * @param numIneligibleTakers the number of ineligible takers
 * @param isMultiInstance whether this open shift request is part of a multi-shift
 * @param shouldShowPotentialTakersRollup whether to display all potential takers in one section
 */
data class OpenShiftRequestDetailDataState(
        val viewModel: RequestVM.OpenShiftRequestVM,

        val currentUser: User,

        val account: Account,

        val shouldShowSuccessDialog: Boolean = false,

        val shouldShowApplicants: Boolean = false,

        val noCurrentApplicants: Boolean = false,

        val shouldShowPotentialTakersRollup: Boolean = false,

        val shouldShowAssignedEmployee: Boolean = false,

        val shouldShowBanner: Boolean = false,

        val shouldShowTrimmedBanner: Boolean = false,

        val shouldShowPartialTakersButton: Boolean = false,

        val shouldShowIneligibleTakersButton: Boolean = false,

        val numPartialTakers: Int = 0,

        val numIneligibleTakers: Int = 0,

        val isMultiInstance: Boolean = false,

        val overtimeViewModel: OvertimeViewModel? = null,

        val otIsVisible: Boolean = false,

        val useSowForOt: Boolean = false,

        val loadingState: ViewState.LoadingState? = null,

        val modalState: OSRModalState? = null,

        val actionBarState: OSRActionBarState
) : ViewState.DataState()
