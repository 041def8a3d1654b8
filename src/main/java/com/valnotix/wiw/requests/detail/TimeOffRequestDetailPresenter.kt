/*
 * Shows one time-off request and lets the user approve, deny or cancel it. attachView creates a
 * fresh coroutine scope, recovers the request id from the saved bundle, and then either loads the
 * data or re-renders the state it already holds. refreshData fetches the request and, when the
 * feature is enabled, the balance whose type matches the request. displayRequest turns these into
 * visibility flags and switches to the main context, where updateState renders the DataState and
 * stores it. Any failure becomes an ErrorState through handleError. The state field outlives
 * detachView, but the scope is cancelled there.
 */
package com.valnotix.wiw.requests.detail

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.timeoff.TimeOffBalanceViewModel
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.getDateTimeForAppropriateZone
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.abs

class TimeOffRequestDetailPresenter(
    private val requestsRepository: RequestsRepository,
    private val timeOffBalancesRepository: TimeOffBalancesRepository,
    appPreferences: AppPreferences,
    val currentUser: User,
    val featureRouter: FeatureRouter,
    private val account: Account,
    private val coroutineContextProvider: CoroutineContextProvider
) : SimplePresenter<TimeOffRequestDetailView>() {

    private val logtag = TimeOffRequestDetailPresenter::class.java.simpleName
    private var is24HourTime: Boolean = appPreferences.is24HourTime()
    /**
     * Falls back to 0 when the account has no settings or no time-off section.
     */
    internal val daysNotice: Int = account.settings?.timeOff?.daysNotice ?: 0

    internal var requestId: Long? = null
    internal var view: TimeOffRequestDetailView? = null
    /**
     * Kept across detach and attach, so a returning view is shown the last result instead of
     * triggering a new load.
     */
    internal var state: TimeOffRequestDetailViewState = TimeOffRequestDetailViewState.InitialLoadingState
    /**
     * Assigned only in attachView, so any action or refresh before the first attach throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var scope: CoroutineScope

    override fun attachView(view: TimeOffRequestDetailView, savedState: Bundle?) {
        this.view = view
        scope = coroutineContextProvider.defaultScope()
        if (requestId == null) {
            // An id set earlier, for example by onViewModelModified, wins over the bundle. A
            // missing key yields -1, and takeIf turns that, or a stored 0, into null, which makes
            // refreshData a no-op.
            requestId = savedState?.getLong(Keys.KEY_REQUEST_ID, -1)?.takeIf { it > 0 }
        }

        // Only the initial loading state starts a fetch. An error or data state is re-rendered as
        // it is.
        state.let {
            if (it is TimeOffRequestDetailViewState.InitialLoadingState) {
                refreshData()
            } else {
                updateState(it)
            }
        }
    }

    override fun detachView() {
        view = null
        // The guard covers a detach without a prior attach. A cancelled scope cannot launch again,
        // which is why attachView asks for a new one.
        if (::scope.isInitialized) scope.cancel()
        super.detachView()
    }

    fun onSwipeRefresh() {
        refreshData()
    }

    /**
     * The approve, deny and cancel handlers act only on a loaded DataState. While loading or after
     * an error they do nothing.
     */
    fun onApproveClicked() {
        state.let {
            if (it is TimeOffRequestDetailViewState.DataState) approveRequest(it.viewModel)
        }
    }

    fun onDenyClicked() {
        state.let {
            if (it is TimeOffRequestDetailViewState.DataState) denyRequest(it.viewModel)
        }
    }

    fun onCancelClicked() {
        state.let {
            if (it is TimeOffRequestDetailViewState.DataState) cancelRequest(it.viewModel)
        }
    }

    fun getViewModel(): RequestVM.TimeOffRequestVM? = (state as? TimeOffRequestDetailViewState.DataState)?.viewModel

    /**
     * Replaces the id and reloads, so the view shows what the server returns after an edit.
     */
    fun onViewModelModified(requestId: Long) {
        this.requestId = requestId
        refreshData()
    }

    fun is24HourTimeFormat(): Boolean = is24HourTime

    fun isUpdatedPTOTableEnabled(): Boolean = featureRouter.isUpdatedPTOBalancesEnabled()

    fun isEditable() =
        (state as? TimeOffRequestDetailViewState.DataState)?.viewModel?.canEdit ?: false

    /**
     * Depends on the status and the feature flag only. canEdit is checked separately by
     * isEditable.
     */
    fun isEditVisible(): Boolean {
        val status = (state as? TimeOffRequestDetailViewState.DataState)?.viewModel?.status
        return status == TimeOffRequestStatus.PENDING && featureRouter.isEditingTimeOffRequestsEnabled()
    }

    private suspend fun handleError(throwable: Throwable) {
        // updateState touches the view, so it must run on the main context even when the failure
        // happened on a background one.
        withContext(coroutineContextProvider.main) {
            updateState(TimeOffRequestDetailViewState.ErrorState(throwable))
        }
    }

    private suspend fun displayRequest(
        viewModel: RequestVM.TimeOffRequestVM,
        balanceViewModel: TimeOffBalanceViewModel? = null
    ){
        val hours = viewModel.hours
        val isPaidHours = hours > 0.0 && viewModel.paid

        val message = !viewModel.message.isBlank()

        // The bar appears when the request allows at least one status change. The three flags
        // below say which buttons it offers.
        val isActionBarVisible = viewModel.allowedStatuses.isNotEmpty()
        val isCanceled = viewModel.allowedStatuses.contains(TimeOffRequestStatus.CANCELED)
        val isApproved = viewModel.allowedStatuses.contains(TimeOffRequestStatus.ACCEPTED)
        val isDenied = viewModel.allowedStatuses.contains(TimeOffRequestStatus.DENIED)

        // Shown to a non-supervisor viewing a pending request they cannot edit, and only while
        // editing is enabled.
        val daysNoticeVisible =
            viewModel.status == TimeOffRequestStatus.PENDING && !viewModel.canEdit && featureRouter.isEditingTimeOffRequestsEnabled()
            && !currentUser.canSupervise()

        // Always false for requests that are not all-day. For an all-day request it holds only
        // when the zone-adjusted start falls on the same hour as the start of that day. For
        // example, a start that lands at 03:00 after adjustment, compared with 00:00, shows the
        // timezone warning.
        val isSameTimezone =
            (viewModel.isAllDay && viewModel.startDate.getDateTimeForAppropriateZone(currentUser, null)
                .hourOfDay().get() == viewModel.startDate.withTimeAtStartOfDay().hourOfDay().get())
        val timezoneWarningVisible = !isSameTimezone

        // The arguments are positional, so their order must match the constructor of
        // ActionBarState. The approve flag is passed twice.
        val actionBarState = TimeOffRequestDetailViewState.ActionBarState(
            isActionBarVisible,
            isApproved,
            (isCanceled || isDenied),
            isCanceled,
            isApproved,
            isDenied
        )

        val pendingBalanceOnly = balanceViewModel?.pendingRequests?.toDouble() ?: 0.0
        // Computed as balance minus available plus pending, and later passed through abs. For
        // example, a balance of 40, available 24 and pending 8 gives 24. With no balance it is 0.
        val plannedTimeOffBalance = balanceViewModel?.let {
            it.balance - it.availableBalance + pendingBalanceOnly
        } ?: 0.0
        withContext(coroutineContextProvider.main) {
            updateState(
                TimeOffRequestDetailViewState.DataState(
                    viewModel = viewModel,
                    balance = balanceViewModel,
                    timeOffBalancesVisible = isTimeOffBalancesVisible(viewModel),
                    currentUser = currentUser,
                    requestIsInCurrentUsersTimezone = isSameTimezone,
                    paidHoursVisible = isPaidHours,
                    messageVisible = message,
                    daysNoticeVisible = daysNoticeVisible,
                    timezoneWarningVisible = timezoneWarningVisible,
                    plannedTimeOffBalance = abs(plannedTimeOffBalance),
                    actionBarState = actionBarState
                )
            )
        }

    }

    private fun refreshData() {
        requestId
            ?.let { id ->
                scope.launch {
                    val requestBalancesVM = try {
                        requestsRepository.getTimeOffRequest(id)
                            ?.let {
                                val balanceForRequest =
                                    if (featureRouter.isTimeOffBalancesEnabled()) {
                                        // Called only when balances are enabled. The request type
                                        // id is compared as a string, and find keeps the first
                                        // match or null.
                                        timeOffBalancesRepository.getBalancesForUser(it.userId)
                                            ?.balances?.find { balance -> balance.requestTypeId == it.type?.id.toString() }
                                    } else null
                                Pair(it, balanceForRequest)
                            }
                    } catch (error: Throwable) {
                        handleError(error)
                        return@launch
                    }

                    // When the repository returns null, only a log line is written and the state
                    // stays unchanged.
                    requestBalancesVM?.let { (request, balance) ->
                        displayRequest(request, balance)
                    } ?: Timber.tag(logtag).d("got null back from repository for time off request id=$id")
                }
            }
    }

    /**
     * Balances are shown only for a paid, pending request that has a requesting user.
     */
    private fun isTimeOffBalancesVisible(request: RequestVM.TimeOffRequestVM): Boolean {
        return featureRouter.isTimeOffBalancesEnabled() &&
                request.requestUser != null &&
                request.isPending() &&
                request.paid
    }

    /**
     * The returned model is shown without a balance, so balance details disappear until the next
     * refresh.
     */
    private fun approveRequest(viewModel: RequestVM.TimeOffRequestVM) {
        scope.launch {
            val updatedVM = try {
                requestsRepository.approveTimeOffRequest(viewModel)
            } catch (error: Throwable) {
                handleError(error)
                return@launch
            }

            displayRequest(updatedVM)
        }
    }

    private fun cancelRequest(viewModel: RequestVM.TimeOffRequestVM) {
        scope.launch {
            val updatedVM = try {
                requestsRepository.cancelTimeOffRequest(viewModel)
            } catch (error: Throwable) {
                handleError(error)
                return@launch
            }

            displayRequest(updatedVM)
        }
    }

    private fun denyRequest(viewModel: RequestVM.TimeOffRequestVM) {
        scope.launch {
            val updatedVM = try {
                requestsRepository.denyTimeOffRequest(viewModel)
            } catch (error: Throwable) {
                handleError(error)
                return@launch
            }

            displayRequest(updatedVM)
        }
    }

    /**
     * The state is stored even while no view is attached, so the next attach can show it.
     */
    private fun updateState(state: TimeOffRequestDetailViewState) {
        view?.render(state)
        this.state = state
    }

    private object Keys {
        /**
         * The bundle key that attachView reads the request id from.
         */
        const val KEY_REQUEST_ID = "com.valnotix.wiw.requests.timeoff.detail.key.requestId"
    }
}
