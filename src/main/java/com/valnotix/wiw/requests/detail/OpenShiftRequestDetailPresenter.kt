/*
 * Drives the detail screen for an open shift request. It loads the request in a coroutine, adds
 * conflict and overtime data for supervisors, and builds one OpenShiftRequestDetailDataState for
 * the view to render. User actions read that data state and copy it with a new modal, loading or
 * action bar part. They then either pass it through updateState or set it and render only the
 * changed piece. Approve and cancel run as RxJava Completables with a timeout-and-retry step, held
 * in a CompositeDisposable that detachView clears. The conflicts and overtimeViewModel fields are
 * filled by each fetch and read later by displayRequest, the overtime check and
 * getConflictForUser.
 */
package com.valnotix.wiw.requests.detail

import android.annotation.SuppressLint
import android.os.Bundle

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestVM.OpenShiftRequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.schedulingrules.ConflictsRepository.ConflictConstraints
import com.valnotix.wiw.shift.ShiftUtils
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.reactivex.CompletableObserver
import io.reactivex.CompletableTransformer
import io.reactivex.SingleObserver
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class OpenShiftRequestDetailPresenter(
    private val requestsRepository: RequestsRepository,
    private val employeeRepository: EmployeeRepository,
    private val conflictsRepository: ConflictsRepository,
    val currentUser: User,
    val account: Account,
    private val appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2(),
    private val contextProvider: CoroutineContextProvider,
) : RenderableViewPresenter(
    contextProvider = contextProvider
) {
    /**
     * Read once at construction, so a later change to the feature flag or the account settings
     * only takes effect in a new presenter.
     */
    private val otIsVisible = featureRouter.isOtVisibilityEnabled()
    /**
     * Falls back to false when the account has no settings or no payroll block.
     */
    private val useSowForOt = account.settings?.payroll?.useSowForOt ?: false

    /**
     * Null means there is nothing to load, and refreshData then does nothing. It is set from the
     * saved Bundle in attachView or by onViewModelModified.
     */
    internal var requestId: Long? = null
    /**
     * Filled only by refreshData, and only for SMAH users with a fully timed shift; otherwise it
     * is null. A failed fetch leaves the previous value in place.
     */
    internal var conflicts: List<ConflictViewModel>? = null
    /**
     * Taken from the first conflict entry, so it is null whenever conflicts is null or empty. This
     * also skips the overtime confirmation in the approve flow.
     */
    internal var overtimeViewModel: OvertimeViewModel? = null
    internal var shiftUtils = ShiftUtils()

    /**
     * clear() rather than dispose() is used on detach, so the same container keeps accepting new
     * subscriptions after a view is attached again.
     */
    private var disposables = CompositeDisposable()

    private val updateRequestDefaultSubscriber = object : SingleObserver<OpenShiftRequestVM> {
        override fun onSubscribe(d: Disposable) {}

        override fun onSuccess(request: OpenShiftRequestVM) {
            updateRequestOnSuccessHandler(request)
        }

        override fun onError(throwable: Throwable) {
            updateRequestOnErrorHandler(throwable)
        }

    }

    /**
     * Observer for the cancel call. It registers its Disposable in onSubscribe, so detachView also
     * disposes a cancel that is still running.
     */
    private val updateRequestCompletableSubscriber = object : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            disposables.add(d)
        }

        override fun onComplete() {
            updateRequestOnSuccessfulCancelHandler()
        }

        override fun onError(throwable: Throwable) {
            updateRequestOnErrorHandler(throwable)
        }

    }

    /**
     * The updated request is ignored; success always moves the screen to RequestApprovedState
     * instead of re-rendering the returned data.
     */
    private val updateRequestOnSuccessHandler =
        { updatedRequest: OpenShiftRequestVM ->
            updateState(
                RequestApprovedState
            )
        }

    private val updateRequestOnSuccessfulCancelHandler =
        {
            updateState(
                RequestCancelledState
            )
        }

    /**
     * The error state is shown first. If the refetch then succeeds, displayRequest replaces it
     * with a fresh data state that reflects the server's current status.
     */
    private val updateRequestOnErrorHandler = { e: Throwable ->
        handleError(e)
        // re-fetch the request after a failed update
        refreshData()
    }

    private val defaultTransformer: SingleTransformer<OpenShiftRequestVM, OpenShiftRequestVM> =
                SingleTransformer { single ->
                    single
                        .timeout(10, TimeUnit.SECONDS)
                        .retry { numTries, throwable -> throwable is TimeoutException && numTries <= 1 }
                        .compose(schedulerProviderV2.singleScheduler())
                }

    /**
     * Wraps each approve or cancel call with a 10 second timeout. The retry predicate sees the
     * failure count, starting at 1, so the first timeout triggers one new attempt and a second
     * timeout, count 2, is passed on. That allows about 20 seconds in total. Errors other than a
     * timeout are never retried.
     */
    private val completableTransformer: CompletableTransformer =
            CompletableTransformer { completable ->
                completable
                    .timeout(10, TimeUnit.SECONDS)
                    .retry { numTries, throwable -> throwable is TimeoutException && numTries <= 1 }
                    .compose(schedulerProviderV2.completableTransformer())
            }

    @SuppressLint("MissingSuperCall")
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Any state other than the initial loading state means an earlier view already got data or
        // an error. The presenter replays it instead of fetching again, for example after a
        // configuration change.
        if (state !is ViewState.LoadingState.InitialLoadingState)  {
            // data was already loaded, so we just need to re-render
            // the current state in our new view
            updateState(state)
            return
        }
        when {
            this.state is ViewState.LoadingState.InitialLoadingState && savedState != null -> {
                updateState(ViewState.LoadingState.InitialLoadingState)
                // Bundle.getLong returns 0 when the key is absent, so a missing id becomes null
                // below and the screen shows OSRNoDataState instead of fetching.
                val id = savedState.getLong("com.valnotix.wiw.requests.shift.detail.key.requestId")
                requestId = if (id > 0) id else null
                requestId?.let {
                    refreshData()
                } ?: updateState(
                    OSRNoDataState
                )
            }
            // Without a saved Bundle, the fetch relies on requestId having been set earlier
            // through onViewModelModified; if it is still null, refreshData does nothing.
            this.state is ViewState.LoadingState.InitialLoadingState -> {
                refreshData()
            }
            else -> {
                // there's no data to display
                updateState(
                    OSRNoDataState
                )
            }
        }
    }

    override fun detachView() {
        super.detachView()
        // set presenter's reference to the view to null
        view = null
        // Disposes any approve or cancel still in flight, so their handlers do not run against a
        // detached view.
        disposables.clear()
    }

    fun onViewModelModified(requestId: Long) {
        this.requestId = requestId
        refreshData()
    }

    /**
     * forceRefresh is handed to the repository; only onSwipeRefresh passes true, and every other
     * caller uses the default false.
     */
    private fun refreshData(forceRefresh: Boolean = false) {
        requestId?.let {
            scope.launch {
                runCatching {
                    val viewModel = requestsRepository.getOpenShiftRequest(it, forceRefresh)

                    val requestedStart = viewModel.shift?.startDateTime
                    val requestedEnd = viewModel.shift?.endDateTime
                    // Conflicts need the shift and both of its times, and are fetched only for
                    // SMAH users. Anyone else gets null, which hides the applicant conflict and
                    // overtime data.
                    val conflicts =
                        if (
                            requestedStart != null
                            && requestedEnd != null
                            && viewModel.shift != null
                            // we only fetch conflicts if:
                            // - a shift is attached to this request
                            // - the user is a supervisor
                            && currentUser.isSMAH()
                        ) {
                            conflictsRepository.getConflictsForOpenShiftRequest(
                                viewModel.candidates,
                                viewModel.users,
                                viewModel.shift!!,
                                requestedStart,
                                requestedEnd,
                                // only fetch the data needed to populate the view
                                ConflictConstraints.Builder()
                                    .withSchedulingRules()
                                    .withOtAndMax()
                                    .withAvailabilityAndTimeOff()
                                    .showOt(otIsVisible)
                                    .useSowForOt(useSowForOt)
                                    .build()
                            )
                        } else {
                            null
                        }

                    // use the first conflict view model for displaying the
                    // ot impact
                    val myConflict = conflicts?.firstOrNull()
                    // Both fields are assigned before displayRequest runs, because displayRequest
                    // reads them from the fields rather than from this block's locals.
                    overtimeViewModel = myConflict?.overtimeViewModel

                    this@OpenShiftRequestDetailPresenter.conflicts = conflicts
                    viewModel
                }.onFailure {
                    // runCatching returns the same Result through the chain, so a failure is first
                    // logged here and then reaches handleError in the second onFailure below.
                    Timber.e(it, "Error fetching open shift request")
                }.onSuccess { viewModel ->
                    withContext(contextProvider.main) {
                        displayRequest(viewModel)
                    }
                }.onFailure {
                    withContext(contextProvider.main) {
                        handleError(it)
                    }
                }
            }
        }
    }

    private fun displayRequest(
        viewModel: OpenShiftRequestVM,
        shouldShowSuccessModal: Boolean = false
    ) {
        // Applicants are listed only while the request awaits acceptance and the current user can
        // supervise.
        val showingAsSupervisor = viewModel.isPendingAcceptance() && currentUser.canSupervise()

        val showingAsApproveCancelSupervisor = viewModel.isApproved() && currentUser.canSupervise()

        // The assigned employee shows either for a supervisor on an approved request, or for
        // anyone who is the shift's own user, whatever the request status.
        val showingAsCurrentAssignee = (viewModel.isApproved() && currentUser.canSupervise()) || (
            viewModel.shift?.let { currentUser.id == it.userId } ?: false
        )

        val showingAsPendingNotSupervisor =
            viewModel.isPendingApproval && !currentUser.canSupervise()

        // Elvis binds tighter than &&, so a missing shift counts as not trimmed and the trimmed
        // banner stays hidden.
        val showingAsApprovedShiftTrimmed =
            viewModel.isApproved() &&
                viewModel.shift?.let { shift -> shift.isTrimmed } ?: false &&
                featureRouter.isPartialOpenShiftsEnabled()

        // Yields a pair of (show button, partial taker count). With three candidates of which one
        // is a partial taker, the count is 1 and the button shows if the flag is on. When every
        // candidate is a partial taker, no non-partial candidate exists and the button stays
        // hidden.
        val showingPartialTakerStatus = viewModel.candidates.filter { it.isPartialTaker }.let {
            val pts = it.size
            val firstNonPTCandidate = viewModel.candidates.let {
                it.find { candidate -> !candidate.isPartialTaker }
            }
            val showPTDetail =
                firstNonPTCandidate !=
                    null &&
                    pts > 0 &&
                    featureRouter.isPartialOpenShiftsEnabled()
            return@let Pair(showPTDetail, pts)
        }

        // Yields a pair of (show button, ineligible count), checked against the feature-only form
        // of the partial open shifts flag.
        val showIneligible = viewModel.candidates.filterNot { it.isEligible }.let {
            val ineligibleWorkers = it.size
            val showPTDetail =
                it.isNotEmpty() &&
                    ineligibleWorkers > 0 &&
                    featureRouter.isPartialOpenShiftsEnabled(true)
            return@let Pair(showPTDetail, ineligibleWorkers)
        }

        // A null instance count or a count of 1 means a single instance; only 2 or more sets
        // isMultiInstance.
        val showingAsMultipleInstances = viewModel.shift?.let { shift ->
            shift.instances?.let { instances ->
                instances > 1
            }
        } ?: false

        val successState = if (shouldShowSuccessModal && viewModel.shift != null) {
            OSRModalState.SuccessModalState(viewModel.shift!!)
        } else {
            null
        }

        // The list is built with the current conflicts field, so the empty check matches what the
        // applicant list will show.
        val applicantsEmpty = viewModel.buildApplicantList(
            account, featureRouter.isPartialOpenShiftsEnabled(), !featureRouter.isPartialOpenShiftsEnabled(true), conflicts
        ).isEmpty()

        val actionsState = buildActionBarStateFor(viewModel)
        updateState(
            OpenShiftRequestDetailDataState(
                viewModel,
                currentUser,
                account,
                shouldShowApplicants = showingAsSupervisor,
                noCurrentApplicants = applicantsEmpty,
                shouldShowPotentialTakersRollup = showingAsApproveCancelSupervisor,
                shouldShowAssignedEmployee = showingAsCurrentAssignee,
                shouldShowBanner = showingAsPendingNotSupervisor,
                shouldShowTrimmedBanner = showingAsApprovedShiftTrimmed,
                shouldShowPartialTakersButton = showingPartialTakerStatus.first,
                shouldShowIneligibleTakersButton = showIneligible.first,
                numPartialTakers = showingPartialTakerStatus.second,
                numIneligibleTakers = showIneligible.second,
                isMultiInstance = showingAsMultipleInstances,
                overtimeViewModel = overtimeViewModel,
                otIsVisible = otIsVisible,
                useSowForOt = useSowForOt,
                loadingState = null,
                modalState = successState,
                actionBarState = actionsState
            )
        )
    }

    private fun displayOvertimeApproveConfirmationModalOrApproveRequest(
        dataState: OpenShiftRequestDetailDataState
    ) {
        // Without a shift no impact is computed, so no user is found and the request is approved
        // straight away.
        val shift = dataState.viewModel.shift
                // Walks the selected candidates in order and returns the first user whose
                // projected hours would add overtime; the rest are not checked. Impact comes from
                // the one shared overtimeViewModel, so a null model also means no modal.
                val userOt = dataState
                        .viewModel
                        .candidates
                        .filter { it.isSelected }
                        .map { vm ->
                            vm.user
                        }.firstNotNullOfOrNull {

                            val user = it
                            var impact: ImpactAmounts? = null

                            shift?.let {
                                // Day changes are computed first because the week changes are
                                // derived from them.
                                val dayHourChanges = shiftUtils.getDayHourChanges(it, account)
                                val weekHourChanges = shiftUtils.getWeekHourChanges(
                                    dayHourChanges,
                                    account
                                )

                                impact = overtimeViewModel?.getImpactOfHours(
                                    UserLiteViewModel(user),
                                    it,
                                    weekHourChanges = weekHourChanges,
                                    dayHourChanges = dayHourChanges,
                                    accountSettings = account.settings,
                                    otIsVisible = dataState.otIsVisible,
                                    useSowForOt = dataState.useSowForOt
                                )
                            }

                            if (impact?.hasOvertime() == true) user else null
                        }

                // only show the confirmation modal if there will be OT impact
                if (userOt != null) {
                    // The state is set directly and only the modal is rendered, so the rest of the
                    // screen is not redrawn. onApproveConfirmClicked later approves from this
                    // stored state.
                    val modalState = OSRModalState.OvertimeApproveConfirmModalState
                    this.state = (
                        dataState.copy(modalState = modalState)
                    )
                    view?.render(modalState)
                } else {
                    approveRequest(dataState.viewModel)
                }

    }

    /**
     * Returns null both when conflicts were never fetched and when no conflict entry belongs to
     * the given user id.
     */
    fun getConflictForUser(id: Long): ConflictViewModel? {
        conflicts?.let {
            return it.find {
                    conflictVm ->
                conflictVm.user.id == id
            }
        } ?: return null
    }

    private fun buildActionBarStateFor(viewModel: OpenShiftRequestVM): OSRActionBarState {
        // Supervisor mode depends only on the PENDING status, not on the user.
        val supervisorMode = viewModel.status == OpenShiftRequestStatus.PENDING
        // Supervision is checked against the shift's location, using location 0 when the request
        // has no shift.
        val supervisorUserVisible = viewModel.status == OpenShiftRequestStatus.PENDING &&
                currentUser.canSupervise(
                                mutableListOf(viewModel.shift?.locationId ?: 0L)
                            )

        // Only a non-supervisor who owns the request gets the cancel action, and only while it is
        // pending.
        val supervisorCancelVisible = viewModel.status == OpenShiftRequestStatus.PENDING &&
                !currentUser.canSupervise() && viewModel.isUsersRequest(currentUser)

        // Accept starts disabled until an applicant is selected; onApplicantSelectionChanged
        // recomputes this from the stored bar state.
        val acceptButtonEnabled = supervisorMode &&
                supervisorUserVisible &&
                viewModel.hasSelectedApplicant()

        // The arguments are positional, and the user-visible and cancel-visible flags are each
        // passed to two slots.
        return OSRActionBarState(
            supervisorMode,
            supervisorUserVisible,
            supervisorCancelVisible,
            supervisorUserVisible,
            supervisorCancelVisible,
            acceptButtonEnabled
        )
    }

    fun is24HourTime(): Boolean {
        return appPreferences.is24HourTime()
    }

    fun isPartialOpenShiftsEnabled(featureOnly: Boolean = false): Boolean {
        return featureRouter.isPartialOpenShiftsEnabled(featureOnly)
    }

    /**
     * With overtime hidden, approval skips the overtime check and the confirmation modal entirely.
     * The method does nothing unless data has loaded.
     */
    fun onApproveClicked() {
        (state as? OpenShiftRequestDetailDataState)?.let { dataState ->
            // show modal if OT applies
            if (dataState.otIsVisible) {
                displayOvertimeApproveConfirmationModalOrApproveRequest(dataState)
            } else {
                approveRequest(dataState.viewModel)
            }
        }
    }

    fun onCancelClicked() {
        (state as? OpenShiftRequestDetailDataState)?.let { dataState ->
            cancelRequest(dataState.viewModel)
        }
    }

    /**
     * Only the stored state changes and nothing is rendered, so the view is expected to have
     * closed the dialog itself.
     */
    fun onDialogDismissed() {
        if (state is OpenShiftRequestDetailDataState) {
            this.state = (
                (state as OpenShiftRequestDetailDataState).copy(modalState = null)
            )
        }
    }

    fun onConflictContainerClicked(conflictViewModel: ConflictViewModel) {
        (state as? OpenShiftRequestDetailDataState)?.let { dataState ->
            this.state = (
                dataState.copy(
                    modalState = OSRModalState.ProjectedImpactModalState(
                        conflictViewModel
                    )
                )
            )
            // Renders the whole data state, unlike the overtime modal, which renders only the
            // modal.
            view?.render(state)
        }
    }

    /**
     * Returns null when no data state is loaded, and Unit after the modal state is pushed through
     * updateState.
     */
    fun onConcernsIconClicked(conflictViewModel: ConflictViewModel): Unit? {
        return (state as? OpenShiftRequestDetailDataState)?.let { dataState ->
            updateState(
                dataState.copy(
                    modalState = OSRModalState.ScheduleConcernsDialogModalState(
                        conflictViewModel
                    )
                )
            )
        }
    }

    /**
     * Does nothing before data is loaded or when the state has no action bar. Only the new bar
     * state is rendered, not the full screen.
     */
    fun onApplicantSelectionChanged() {
        (state as? OpenShiftRequestDetailDataState)?.let { dataState ->
            dataState.actionBarState?.let { prevBarState ->
                val acceptButtonEnabled =
                    prevBarState.actionRowVisible &&
                    prevBarState.acceptButtonVisible &&
                    dataState.viewModel.hasSelectedApplicant()
                val newActionBarState = prevBarState.copy(
                    acceptButtonEnabled = acceptButtonEnabled
                )

                val newDataState = dataState.copy(
                    actionBarState = newActionBarState
                )

                this.state = (newDataState)

                view?.render(newActionBarState)
            }
        }
    }

    /**
     * Approves without another overtime check, since this follows the confirmation modal.
     */
    fun onApproveConfirmClicked() {
        (state as? OpenShiftRequestDetailDataState)?.let { dataState ->
            approveRequest(dataState.viewModel)
        }
    }

    /**
     * Approve and cancel share the loading transformer and the same error-plus-refetch path;
     * approve ends in the approved state and cancel in the cancelled state.
     */
    private fun approveRequest(viewModel: OpenShiftRequestVM) {
        // Added to disposables so detachView disposes an approval still in flight.
        disposables.add(
            requestsRepository.approveOpenShiftRequest(viewModel)
                .compose(updateRequestCompletableTransformer)
                .subscribe(
                    { updateRequestOnSuccessHandler(viewModel) },
                    { updateRequestOnErrorHandler(it) }
                )
        )
    }

    /**
     * The subscription is tracked by the observer's onSubscribe instead of being added here.
     */
    private fun cancelRequest(viewModel: OpenShiftRequestVM) {
        requestsRepository.cancelOpenShiftRequest(
            viewModel,
            currentUser
        )
            .compose(updateRequestCompletableTransformer)
            .subscribe(updateRequestCompletableSubscriber)
    }

    private val updateRequestDefaultTransformer =
        SingleTransformer<OpenShiftRequestVM, OpenShiftRequestVM> { single ->
        single
            .doOnSubscribe {
                (state as? OpenShiftRequestDetailDataState)?.let { dataState ->
                    this.state = (
                        dataState.copy(
                            loadingState = ViewState.LoadingState.ActionLoadingState
                        )
                    )
                }
                view?.render(
                    ViewState.LoadingState.ActionLoadingState
                )
            }
            .compose(defaultTransformer)
    }

    /**
     * Marks the data state as action-loading and renders the loading view before the call starts.
     * Because this sits upstream of the retry, a retry after a timeout subscribes again and
     * repeats this step.
     */
    private val updateRequestCompletableTransformer = CompletableTransformer { completable ->
        completable
            .doOnSubscribe {
                (state as? OpenShiftRequestDetailDataState)?.let { dataState ->
                    this.state = (
                        dataState.copy(
                            loadingState = ViewState.LoadingState.ActionLoadingState
                        )
                    )
                }
                view?.render(
                    ViewState.LoadingState.ActionLoadingState
                )
            }
            .compose(completableTransformer)
    }

    private fun handleError(error: Throwable) {
        // Two specific API error codes get their own states; any other code becomes a generic
        // ApiErrorState carrying the parsed error.
        val apiError = APIErrorHelper.getError(error)
        updateState(
            when (apiError.code) {
                5839 -> OSRErrorState.ShiftAlreadyStartedState
                4009 -> OSRErrorState.RequestDeletedState
                else -> OSRErrorState.ApiErrorState(apiError, false)
            }
        )
    }

    /**
     * The only caller that forces the repository to refetch instead of using its default.
     */
    fun onSwipeRefresh() {
        refreshData(forceRefresh = true)
    }
}
