/*
 * Holds one immutable snapshot of what the shift request detail screen can show: the request, the
 * current user and account, a set of visibility flags, optional overtime and conflict data, and
 * optional banner, loading, modal and action bar states. As a data class extending ViewState, a
 * changed state can be made with copy while equality compares every property.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.schedulingrules.model.SwapShiftConflictViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

/**
 * Only the first three properties must be given. Every flag defaults to false except
 * shouldShowNameAndAvatar, which defaults to true, and every nullable property defaults to null.
 */
data class ShiftRequestDetailDataState(
    val viewModel: RequestVM.ShiftRequestVM,
    val currentUser: User,
    val account: Account,
    val shouldShowPotentialSwaps: Boolean = false,
    val shouldShowYourPotentialSwaps: Boolean = false,
    val shouldShowCoworkersPotentialSwaps: Boolean = false,
    val shouldShowUpdatedShifts: Boolean = false,
    val shouldShowUpdatedShift: Boolean = false,
    val shouldCheckAllCandidates: Boolean = false,
    val shouldShowPotentialTakers: Boolean = false,
    val shouldShowPotentialTakersRollup: Boolean = false,
    val shouldShowPrivacyPotentialTakers: Boolean = false,
    val shouldShowSuccessDialog: Boolean = false,
    val shouldShowNameAndAvatar: Boolean = true,
    val shouldShowStatusDivider: Boolean = false,
    val overtimeViewModel: OvertimeViewModel? = null,
    val conflictViewModels: List<ConflictViewModel>? = null,
    val swapShiftConflictViewModels: List<SwapShiftConflictViewModel>? = null,
    val isUsersShift: Boolean = false,
    val otIsVisible: Boolean = false,
    val useSowForOt: Boolean = false,
    val bannerState: BannerState? = null,
    val loadingState: ViewState.LoadingState? = null,
    val modalState: SRModalState? = null,
    val actionBarState: ActionBarState?= null
) : ViewState()
