/*
 * Drives the detail screen for a shift request, which is a drop, shift alert or swap. It loads a
 * request by id and, for some users, fetches scheduling conflicts and overtime impacts. From these
 * it builds a ShiftRequestDetailDataState holding visibility flags, a banner, a modal and an
 * action bar, then hands that to the attached view. Loading runs as a coroutine in the presenter
 * scope and switches to the main context before touching state. Approve, deny, decline, cancel and
 * accept use RxJava Singles that show an action-loading state, time out, retry once, then
 * redisplay the returned request or show an error and reload. Selection handlers change candidate
 * flags on the current view model in place and rebuild the action bar from it.
 */
package com.valnotix.wiw.requests.detail

import android.annotation.SuppressLint
import android.os.Bundle

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.conflict.ImpactType
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.RequestsUtils
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.schedulingrules.model.SwapShiftConflictViewModel
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.reactivex.SingleObserver
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.LocalTime

import timber.log.Timber

@SuppressLint("MissingSuperCall")
class ShiftRequestDetailPresenter(
    private val requestsRepository: RequestsRepository,
    private val employeeRepository: EmployeeRepository,
    private val conflictsRepository: ConflictsRepository,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider),
    SelectableDropCandidatePresenter,
    SelectableSwapCandidatePresenter,
    ShiftRequestPresenter {

    /**
     * Id of the request to load; while null, refreshData does nothing. It is set from the saved
     * bundle in attachView or by onViewModelModified(Long).
     */
    internal var requestId: Long? = null
    /**
     * Overtime model from the last successful load; it stays null when no conflicts came back, and
     * each new data state copies it in.
     */
    internal var overtimeViewModel: OvertimeViewModel? = null
    /**
     * Impact amounts built after a load and searched by getImpactFor. The list is replaced only
     * when the load produced an overtime model, so a load without one keeps the previous list.
     */
    internal var impacts: List<ImpactAmounts> = emptyList()
    internal val utils = RequestsUtils()

    /**
     * defaultTransformer reads this inside its lambda each time a Single is composed, so assigning
     * a new provider affects every later request.
     */
    internal var schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
    /**
     * Read once at construction; the presenter never rereads the feature flag.
     */
    private val otIsVisible = featureRouter.isOtVisibilityEnabled()
    private val useSowForOt = account.settings?.payroll?.useSowForOt ?: false
    private val workDayStart: LocalTime = account.settings?.payroll?.workDayStart ?: LocalTime.MIDNIGHT
    /**
     * Last second of the work day that begins at workDayStart. A 06:00 start gives 05:59:59, and
     * the midnight default gives 23:59:59. refreshData uses it as the time on the last shift date.
     */
    private val workDayEnd: LocalTime = workDayStart.minusSeconds(1)

    /**
     * Delegates to the implementation inherited from SelectableDropCandidatePresenter, naming that
     * supertype explicitly with super<...>.
     */
    override fun trackDropRequestUserSelected(selected: Boolean) {
        super<SelectableDropCandidatePresenter>.trackDropRequestUserSelected(selected)
    }

    /**
     * Delegates to the implementation inherited from SelectableSwapCandidatePresenter, naming that
     * supertype explicitly with super<...>.
     */
    override fun trackSwapRequestUserSelected(selected: Boolean) {
        super<SelectableSwapCandidatePresenter>.trackSwapRequestUserSelected(selected)
    }

    /**
     * Holds the bus subscription from registerListeners. detachView clears it rather than
     * disposing it, so the next attach can add a new subscription.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        this.view = (view)
        registerListeners()

        // Any state other than initial loading means this presenter already holds data from an
        // earlier view, so that state is rendered again and no load starts.
        if (this.state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(this.state)
            return
        }
        // When restoring from a bundle, the success-dialog flag chooses RequestCreatedState over
        // initial loading before the id is read.
        if (savedState != null) {
            updateState(
                if (savedState.getBoolean(
                        "com.valnotix.wiw.requests.shift.detail.key.showSuccessDialog",
                        false
                    )
                )
                    RequestCreatedState else ViewState.LoadingState.InitialLoadingState
            )

            // getLong returns 0 when the key is absent, so a missing or non-positive id becomes
            // null and leads to SRNoDataState instead of a load.
            val requestId = savedState.getLong("com.valnotix.wiw.requests.shift.detail.key.requestId")

            this.requestId = if (requestId > 0) {
                requestId
            } else {
                null
            }

            if (this.requestId != null) {
                refreshData()
            } else {
                updateState(SRNoDataState)
            }
        } else {
            // Without a bundle, the load uses whatever requestId was set beforehand. If none was
            // set, nothing is fetched and the initial loading state stays.
            refreshData()
        }
    }

    fun onSwipeRefresh() {
        refreshData()
    }

    /**
     * Switches to another request id and reloads it together with its conflicts.
     */
    fun onViewModelModified(requestId: Long) {
        this.requestId = requestId
        refreshData()
    }

    /**
     * Shows a view model already at hand without fetching anything. Conflict lists are left empty
     * and candidates are not auto-selected.
     */
    fun onViewModelModified(viewModel: RequestVM.ShiftRequestVM) {
        displayRequest(viewModel)
    }

    /**
     * Bounds each call to 10 seconds and resubscribes once on timeout. RxJava counts retries from
     * 1, so a first timeout (attempts 1) retries and a second (attempts 2) goes to the error path,
     * about 20 seconds at most. Other errors pass through at once.
     */
    private val defaultTransformer: SingleTransformer<RequestVM.ShiftRequestVM, RequestVM.ShiftRequestVM> =
        SingleTransformer { observable ->
            observable
                .timeout(10, TimeUnit.SECONDS)
                .retry { attempts, throwable ->
                    throwable is TimeoutException && attempts <= 1
                }
                .compose(schedulerProviderV2.singleScheduler())
        }

    /**
     * On subscribe, marks the stored data state as ActionLoadingState and renders the loading
     * indicator. Because doOnSubscribe sits above the timeout and retry, a retry runs it again.
     */
    private val updateRequestDefaultTransformer: SingleTransformer<RequestVM.ShiftRequestVM, RequestVM.ShiftRequestVM> =
        SingleTransformer {
            it.doOnSubscribe {
                println("presenter: update request transformer, entered")
                val state = this.state
                if (state is ShiftRequestDetailDataState) {
                    println("presenter: update request transformer, updating state")
                    // Assigned directly so the stored state still carries the loading flag if a
                    // view is attached again mid-request.
                    this.state = (
                        state.copy(
                            loadingState = ViewState.LoadingState.ActionLoadingState
                        )
                    )
                }
                println("presenter: update request transformer, rendering loading state")
                println("presenter: update request transformer, view is ${this.view}")
                this.view?.render(ViewState.LoadingState.ActionLoadingState)
                println("presenter: update request transformer, rendered loading state")
            }.compose(defaultTransformer)
        }

    /**
     * One observer shared by approve, deny, decline and cancel. It looks up its handlers only when
     * a callback arrives, by which time the handler properties declared below it are initialized.
     */
    private val updateRequestDefaultSubscriber: SingleObserver<RequestVM.ShiftRequestVM> =
        object : SingleObserver<RequestVM.ShiftRequestVM> {
            override fun onSuccess(requestVM: RequestVM.ShiftRequestVM) {
                println("presenter: update request subscriber, on success")
                updateRequestOnSuccessHandler.invoke(requestVM)
            }

            override fun onSubscribe(d: Disposable) {
                println("presenter: update request subscriber, on subscribe")
            }

            override fun onError(e: Throwable) {
                println("presenter: update request subscriber, on error. error is${e}")
                updateRequestOnErrorHandler.invoke(e)
            }
        }

    private val updateRequestOnSuccessHandler: (RequestVM.ShiftRequestVM) -> Unit = { requestVM ->
        displayRequest(requestVM)
    }

    /**
     * Shows the error state first, then reloads the request; a successful reload replaces the
     * error with fresh data.
     */
    private val updateRequestOnErrorHandler: (Throwable) -> Unit = { throwable ->
        handleError(throwable)
        refreshData()
    }

    fun onApproveClicked() {
        // If this request has impact, display the approve confirm modal and wait for approve confirm click. Otherwise approve now.

        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            if (state.otIsVisible) {
                displayOvertimeApproveConfirmationModalOrApproveRequest(state)
            } else {
                approveRequest(state.viewModel)
            }
        }
    }

    /**
     * Second step after the overtime confirmation modal; it approves the view model held in the
     * current data state.
     */
    fun onApproveConfirmClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            approveRequest(state.viewModel)
        }
    }

    /**
     * The modal is stored in state as well as rendered, so a later attachView that renders
     * this.state shows it again until onDialogDismissed clears it.
     */
    fun onDenyClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            val modalState = SRModalState.DenyConfirmModalState
            this.state = (state.copy(modalState = modalState))
            this.view?.render(modalState)
        }
    }

    fun onDenyConfirmClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            println("presenter: denying request")
            denyRequest(state.viewModel)
        }
    }

    fun onAcceptClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            acceptRequest(state.viewModel)
        }
    }

    fun onDeclineClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            declineRequest(state.viewModel)
        }
    }

    fun onCancelClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            val modalState = SRModalState.CancelConfirmModalState
            this.state = (state.copy(modalState = modalState))
            this.view?.render(modalState)
        }
    }

    fun onCancelConfirmClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            cancelRequest(state.viewModel)
        }
    }

    /**
     * Accept is enabled only when the action row and accept button are visible and some candidate
     * is selected. Only the action bar is re-rendered, not the whole screen.
     */
    override fun onSwapCandidateSelectionChanged() {
        val state = this.state
        if (state is ShiftRequestDetailDataState && state.actionBarState != null) {
            val isAcceptEnabled =
                state.actionBarState.actionRowVisible
                        && state.actionBarState.acceptButtonVisible
                        && state.viewModel.hasSelectedCandidate()
            val newActionBarState = state.actionBarState.copy(acceptButtonEnabled = isAcceptEnabled)
            this.state = (state.copy(actionBarState = newActionBarState))
            this.view?.render(newActionBarState)
        }
    }

    /**
     * Stores and renders a modal comparing the original user's conflicts with the selected
     * swapper's.
     */
    override fun onSwapConflictContainerClicked(
        originalUserConflict: ConflictViewModel,
        potentialUserConflict: ConflictViewModel
    ) {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            val modalState =
                SRModalState.SwapProjetedImpactModalState(originalUserConflict, potentialUserConflict)
            this.state = (state.copy(modalState = modalState))
            this.view?.render(modalState)
        }
    }

    /**
     * Unselects each candidate whose conflict data shows a conflict or shift concern. Nothing
     * happens when the request has no shift.
     */
    fun onDeselectFlaggedClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            val viewModel = state.viewModel
            viewModel.shift ?: return

            // Drop candidates are matched to conflict view models by user id; a candidate with no
            // match keeps its selection.
            if (viewModel.isDrop || viewModel.isShiftAlert) {
                viewModel.dropCandidates.forEach {
                    val conflictViewModel =
                        state.conflictViewModels?.firstOrNull { conflictViewModel -> conflictViewModel.user.id == it.user.id }
                    if (conflictViewModel?.hasShiftConcerns() == true || conflictViewModel?.hasConflict() == true) {
                        it.isSelected = false
                    }
                }
            } else if (viewModel.isSwap) {
                viewModel.swapCandidates.pojos.forEach {
                    // Swap candidates are matched by their shift id, turned into a string to
                    // compare with swapShiftId.
                    val swapShiftConflictViewModel =
                        state.swapShiftConflictViewModels?.firstOrNull { viewModel ->
                            viewModel.swapShiftId == it.shift.id.toString()
                        }
                    // A conflict or concern on either side of the swap is enough to unselect;
                    // missing data counts as none.
                    val swapperHasConflicts =
                        swapShiftConflictViewModel?.swapperConflicts?.let { swapperConflictViewModel ->
                            swapperConflictViewModel.hasConflict() || swapperConflictViewModel.hasShiftConcerns()
                        } ?: false
                    val dropperHasConflicts =
                        swapShiftConflictViewModel?.dropperConflicts?.let { dropperViewModel ->
                            dropperViewModel.hasConflict() || dropperViewModel.hasShiftConcerns()
                        } ?: false
                    if (swapperHasConflicts || dropperHasConflicts) {
                        it.isSelected = false
                    }
                }
            }
            // The loop above changed the same view model instance in place; passing it again
            // rebuilds the action bar for the new selection.
            this.state = (
                state.copy(
                    viewModel = viewModel,
                    actionBarState = buildActionBarStateFor(viewModel)
                )
            )
            updateState(this.state)
        }
    }

    override fun onDropCandidateSelectionChanged() {
        val state = this.state
        if (state is ShiftRequestDetailDataState && state.actionBarState != null) {
            val isAcceptEnabled =
                state.actionBarState.actionRowVisible
                        && state.actionBarState.acceptButtonVisible
                        && state.viewModel.hasSelectedCandidate()
            val newActionBarState = state.actionBarState.copy(acceptButtonEnabled = isAcceptEnabled)
            this.state = (
                state.copy(
                    actionBarState = newActionBarState
                )
            )
            this.view?.render(newActionBarState)
        }
    }

    fun onDropConflictContainerClicked(conflictViewModel: ConflictViewModel) {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            val modalState = SRModalState.ProjectedImpactModalState(conflictViewModel)
            this.state = (
                state.copy(
                    modalState = modalState
                )
            )
            this.view?.render(modalState)
        }
    }

    /**
     * Clears the stored modal without rendering, so a later re-render of this.state does not
     * reopen the dialog.
     */
    fun onDialogDismissed() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            this.state = (state.copy(modalState = null))
        }
    }

    /**
     * With usersShiftId null, the first impact for that user and shift matches, whatever its
     * usersShiftId. Otherwise all three ids must match. For example, (user 7, shift 40, null)
     * finds an entry (7, 40, 12), while (7, 40, 13) does not.
     */
    override fun getImpactFor(userId: Long, impactShiftId: Long, usersShiftId: Long?): ImpactAmounts? {
        if (usersShiftId == null) {
            return impacts.firstOrNull { it.userId == userId && it.impactShiftId == impactShiftId }
        }

        return impacts.firstOrNull { it.userId == userId && it.impactShiftId == impactShiftId && it.usersShiftId == usersShiftId }
    }

    /**
     * Privacy hides other users only from those who cannot manage; managers are never affected.
     */
    private fun isPrivacyOn() =
        featureRouter.isAccountGlobalPrivacyEnabled() && !currentUser.canManage()

    /**
     * Outside a loaded data state isPendingApproval is false, so these controls are hidden.
     */
    fun isSelectAllVisible(): Boolean {
        return currentUser.canSupervise() && isPendingApproval()
    }

    fun isDeselectAllVisible(): Boolean {
        return currentUser.canSupervise() && isPendingApproval()
    }

    /**
     * Unlike select and deselect all, this also needs privacy to be off.
     */
    fun isDeselectFlaggedVisible(): Boolean {
        return currentUser.canSupervise() && !isPrivacyOn() && isPendingApproval()
    }

    private fun isPendingApproval(): Boolean {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            return state.viewModel.isPendingApproval
        }

        return false
    }

    /**
     * Selects every drop or swap candidate in place. Other request types keep their candidates,
     * but the action bar is still rebuilt and the state re-rendered.
     */
    fun onSelectedAllClicked() {
        val state = this.state

        if (state is ShiftRequestDetailDataState) {
            val viewModel: ShiftRequestVM = state.viewModel

            if (viewModel.isDrop || viewModel.isShiftAlert) {
                viewModel.dropCandidates.forEach { it.isSelected = true }
            } else if (viewModel.isSwap) {
                viewModel.swapCandidates.pojos.forEach { it.isSelected = true }
            }

            this.state = (state.copy(viewModel = viewModel, actionBarState = buildActionBarStateFor(viewModel)))

            updateState(this.state)
        }
    }

    fun onDeselectAllClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState) {
            val viewModel: ShiftRequestVM = state.viewModel

            if (viewModel.isDrop || viewModel.isShiftAlert) {
                viewModel.dropCandidates.forEach { it.isSelected = false }
            } else if (viewModel.isSwap) {
                viewModel.swapCandidates.pojos.forEach { it.isSelected = false }
            }

            this.state = (state.copy(viewModel = viewModel, actionBarState = buildActionBarStateFor(viewModel)))

            updateState(this.state)
        }
    }

    /**
     * Needs overtime visibility. Drop candidates are looked up by user and request shift only;
     * swap candidates also by their own shift id. Candidates without an impact entry stay
     * selected.
     */
    fun onDeselectOTMaxClicked() {
        val state = this.state
        if (state is ShiftRequestDetailDataState && otIsVisible) {
            val viewModel: ShiftRequestVM = state.viewModel
            val shift = viewModel.shift ?: return

            if (viewModel.isDrop || viewModel.isShiftAlert) {
                viewModel.dropCandidates.forEach {
                    val impact = getImpactFor(it.user.id, shift.id, null)
                    if (impact?.hasNewMaxHoursOrNewOvertime() == true) {
                        it.isSelected = false
                    }
                }
            } else if (viewModel.isSwap) {
                viewModel.swapCandidates.pojos.forEach {
                    val impact = getImpactFor(it.user.id, shift.id, it.shift.id)
                    if (impact?.hasNewMaxHoursOrNewOvertime() == true) {
                        it.isSelected = false
                    }
                }
            }

            this.state = (state.copy(viewModel = viewModel, actionBarState = buildActionBarStateFor(viewModel)))
            updateState(this.state)
        }
    }

    /**
     * Listens on the app-wide bus while attached. The event from this package carries secondary
     * concerns; the one from the create package carries only primary ones. Both are rendered
     * directly and not stored, so they are not restored on reattach.
     */
    private fun registerListeners() {
        disposables.add(
            RxBus2.toObservable().subscribe(
                { any ->
                    if (any is ShowConcernDialogEvent) {
                        this.view?.render(
                            SRModalState.ShowConcernDialogModalState(
                                any.concerns,
                                any.secondaryConcerns
                            )
                        )
                    } else if (any is com.valnotix.wiw.requests.create.ShowConcernDialogEvent) {
                        this.view?.render(SRModalState.ShowConcernDialogModalState(any.concerns))
                    }
                }
            )
        )
    }

    /**
     * The state stays on the presenter; only the view and the bus subscription are released.
     */
    override fun detachView() {
        super.detachView()

        this.view = (null)
        disposables.clear()
    }

    /**
     * Drops and shift alerts are accepted with the current user's id. A swap is accepted with the
     * shift id of the first selected swap candidate. With no selected swap candidate, or any other
     * type, no call is made.
     */
    private fun acceptRequest(viewModel: RequestVM.ShiftRequestVM) {
        val userIdOrShiftId = if (viewModel.isDrop || viewModel.isShiftAlert) {
            currentUser.id
        } else if (viewModel.isSwap) {
            val selectedSwapCandidate =
                viewModel.swapCandidates.pojos.firstOrNull { candidate -> candidate.isSelected }
            selectedSwapCandidate?.shift?.id
        } else {
            null
        }

        if (userIdOrShiftId != null) {
            requestsRepository.acceptShiftRequest(viewModel, userIdOrShiftId)
                .compose(updateRequestDefaultTransformer)
                .subscribe { t1, t2 ->
                    if (t1 != null) {
                        // Only this path asks displayRequest for the success modal; an error shows
                        // the error state and then reloads through updateRequestOnErrorHandler.
                        displayRequest(t1, shouldShowSuccessModal = true)
                    }

                    if (t2 != null) {
                        updateRequestOnErrorHandler.invoke(t2)
                    }
                }
        }
    }

    /**
     * Rebuilds the whole data state from a view model. It derives each visibility flag from the
     * request type and status and the current user's role, then picks the banner, an optional
     * success modal and the action bar. Conflict lists are present only when called from
     * refreshData.
     */
    private fun displayRequest(
        viewModel: ShiftRequestVM,
        conflicts: List<ConflictViewModel>? = null,
        swapConflicts: List<SwapShiftConflictViewModel>? = null,
        shouldCheckAllCandidates: Boolean = false,
        shouldShowSuccessModal: Boolean = false
    ) {
        Timber.d("presenter: display request")

        val bannerState = getBannerStateOrNull(viewModel)

        // The requester is the user tied to the shift, and requesters never see name and avatar
        // details.
        val isCurrentUserRequester = viewModel.userForShift?.id == currentUser.id
        val shouldShowReviewSwap = viewModel.isSwap && viewModel.isPendingApproval && currentUser.canSupervise()
        val shouldShowSelectRecipient =
            viewModel.isSwap && viewModel.isPendingAcceptance && viewModel.isUserRecipient(currentUser) &&
                    viewModel.userHasPotentialSwaps(currentUser)
        val shouldShowRequestActions = viewModel.isSwap &&
                ((viewModel.isPendingApproval && viewModel.isUsersRequest(currentUser)) || viewModel.isPendingAcceptance)
        val shouldShowAcceptedShifts =
            viewModel.isSwap && viewModel.isAccepted && viewModel.hasAcceptedShifts()
        val isCurrentUserAccepter = viewModel.isUserAcceptingUser(currentUser)
        // Under privacy, only the accepting user sees this message.
        val shouldShowUserAcceptedMessage =
            (viewModel.isDrop || viewModel.isShiftAlert) &&
                    viewModel.isAccepted && viewModel.hasAcceptedShifts() && !(isPrivacyOn() && !isCurrentUserAccepter)
        val shouldShowCanApproveRequest =
            (viewModel.isDrop || viewModel.isShiftAlert) &&
                    viewModel.isPendingApproval && currentUser.canSupervise()
        // && binds tighter than ||, so this means pending acceptance, or pending approval of the
        // current user's own request, and privacy off.
        val shouldShowCandidateList =
            (viewModel.isDrop || viewModel.isShiftAlert) &&
                    (viewModel.isPendingAcceptance || viewModel.isPendingApproval &&
                            viewModel.isUsersRequest(currentUser)) && !isPrivacyOn()
        val shouldShowUserDetails = !isCurrentUserRequester && !isPrivacyOn()
        val shouldShowPrivacyMessage = (viewModel.isDrop || viewModel.isShiftAlert) &&
                (viewModel.isPendingAcceptance ||
                        (viewModel.isPendingApproval && viewModel.isUsersRequest(currentUser))) &&
                isPrivacyOn()
        val shouldShowOtherUserAcceptedMessage = viewModel.isAccepted && !isCurrentUserAccepter

        // Only on a fresh load do supervisors reviewing a swap or approving a drop start with
        // every candidate selected.
        if (shouldCheckAllCandidates && (shouldShowReviewSwap || shouldShowCanApproveRequest)) {
            viewModel.checkAllCandidates()
        }

        // A swap to review or pick from with no candidates cannot be shown, so a generic error is
        // rendered instead.
        val state = if ((shouldShowReviewSwap || shouldShowSelectRecipient) && viewModel.swapCandidates.pojos.isEmpty()) {
            SRErrorState.GenericErrorState
        } else {
            val shift = viewModel.shift
            // Only swap, drop and shift alert types get a success modal, and only when the request
            // has a shift.
            val modalState = if (shouldShowSuccessModal && shift != null) {
                when (viewModel.type) {
                    ShiftRequestType.SWAP -> SRModalState.SwapSuccessModalState(shift)
                    ShiftRequestType.DROP, ShiftRequestType.SHIFT_ALERT -> SRModalState.DropSuccessModalState(shift)
                    else -> null
                }
            } else {
                null
            }
            ShiftRequestDetailDataState(
                viewModel = viewModel,
                currentUser = currentUser,
                account = account,
                shouldShowPotentialSwaps = shouldShowReviewSwap,
                shouldShowYourPotentialSwaps = shouldShowSelectRecipient,
                shouldShowCoworkersPotentialSwaps = shouldShowRequestActions,
                shouldShowUpdatedShifts = shouldShowAcceptedShifts,
                shouldShowUpdatedShift = shouldShowUserAcceptedMessage,
                shouldShowPotentialTakers = shouldShowCanApproveRequest,
                shouldShowPotentialTakersRollup = shouldShowCandidateList,
                shouldShowPrivacyPotentialTakers = shouldShowPrivacyMessage,
                shouldShowNameAndAvatar = shouldShowUserDetails,
                shouldShowStatusDivider = shouldShowOtherUserAcceptedMessage,
                overtimeViewModel = overtimeViewModel,
                conflictViewModels = conflicts,
                swapShiftConflictViewModels = swapConflicts,
                isUsersShift = isCurrentUserRequester,
                otIsVisible = otIsVisible,
                useSowForOt = useSowForOt,
                bannerState = bannerState,
                loadingState = null,
                modalState = modalState,
                actionBarState = buildActionBarStateFor(viewModel)
            )
        }
        updateState(state)
    }

    /**
     * Maps allowed target statuses to buttons. APPROVED shows approve, the action row and the
     * accept button. DENIED shows deny, COMPLETED sets acceptVisible, DECLINED and CANCELED each
     * show the decline button, and each also sets its own flag. Example: allowed {APPROVED,
     * DENIED} on a drop gives approve, deny and an enabled accept button. On a swap, accept is
     * enabled only once a candidate is selected. Null or empty statuses hide and disable
     * everything.
     */
    private fun buildActionBarStateFor(viewModel: ShiftRequestVM): ActionBarState {
        val buttonsVisible = viewModel.allowedStatuses.orEmpty().isNotEmpty()

        val thumbsUpVisible = viewModel.allowedStatuses.orEmpty().contains(ShiftRequestStatus.APPROVED)
        val thumbsDownVisible = viewModel.allowedStatuses.orEmpty().contains(ShiftRequestStatus.DENIED)

        val actionRowVisible = thumbsUpVisible || viewModel.allowedStatuses.orEmpty().contains(ShiftRequestStatus.COMPLETED)
        val acceptVisible = viewModel.allowedStatuses.orEmpty().contains(ShiftRequestStatus.DECLINED) ||
                viewModel.allowedStatuses.orEmpty().contains(ShiftRequestStatus.CANCELED)
        val acceptEnabled = buttonsVisible && (actionRowVisible)
                && (viewModel.hasSelectedCandidate() || viewModel.isDrop || viewModel.isShiftAlert)

        return ActionBarState(
            denyButtonVisible = thumbsDownVisible,
            actionRowVisible = actionRowVisible,
            acceptButtonVisible = actionRowVisible,
            declineButtonVisible = acceptVisible,
            approveVisible = thumbsUpVisible,
            denyVisible = thumbsDownVisible,
            acceptVisible = viewModel.allowedStatuses.orEmpty().contains(ShiftRequestStatus.COMPLETED),
            declineVisible = viewModel.allowedStatuses.orEmpty().contains(ShiftRequestStatus.DECLINED),
            cancelVisible = viewModel.allowedStatuses.orEmpty().contains(ShiftRequestStatus.CANCELED),
            acceptButtonEnabled = acceptEnabled
        )
    }

    /**
     * The checks run in order and the first match wins. InvalidRequest needs at least one status
     * entry for the current user, and all of them INVALID.
     */
    private fun getBannerStateOrNull(viewModel: ShiftRequestVM): BannerState? {
        return if (viewModel.isPendingAcceptance &&
            viewModel.statuses.filter { it.userId == currentUser.id }.let { userStatuses ->
                userStatuses.isNotEmpty() && userStatuses.all { it.userStatus == ShiftRequestUserStatus.INVALID }
            }
        ) {
            BannerState.InvalidRequest
        } else if (viewModel.isPendingAcceptance && viewModel.isUserRecipient(currentUser) &&
            viewModel.statuses
                .filter { it.userId == currentUser.id }
                .all { st -> st.userStatus == ShiftRequestUserStatus.DECLINED }
        ) {
            // all() is true on an empty list, so a recipient with no status entry of their own
            // also gets AlreadyDeclined.
            BannerState.AlreadyDeclined
        } else if ((viewModel.isPendingAcceptance || viewModel.isPendingApproval) && viewModel.shift?.let { shift ->
                currentUser.id == shift.userId
            } == true) {
            // The current user owns the shift while the request is still pending.
            BannerState.ShiftResponsibility
        } else {
            null
        }
    }

    /**
     * The result goes to the shared subscriber. Success redisplays the returned request; failure
     * shows an error, then reloads.
     */
    private fun approveRequest(viewModel: ShiftRequestVM) {
        println("presenter: approving request")
        requestsRepository.approveShiftRequest(viewModel)
            .compose(updateRequestDefaultTransformer)
            .subscribe(updateRequestDefaultSubscriber)
    }

    /**
     * Returns the users of the selected candidates for drops, shift alerts and swaps. Any other
     * type, or a state without data, gives an empty list.
     */
    private fun getSelectedCandidates(): List<com.cynovio.core.model.User> {
        val state = this.state

        if (state is ShiftRequestDetailDataState) {
            val viewModel: ShiftRequestVM = state.viewModel

            return if (viewModel.isDrop || viewModel.isShiftAlert) {
                viewModel.dropCandidates.filter { candidate -> candidate.isSelected }.map { pojo -> pojo.user }
            } else if (viewModel.isSwap) {
                viewModel.swapCandidates.pojos.filter { candidate -> candidate.isSelected }.map { pojo -> pojo.user }
            } else {
                emptyList()
            }
        }

        return emptyList()
    }

    /**
     * Approves at once unless a selected candidate's impact for the request shift shows max-hours
     * impact or overtime. In that case it stores and renders the drop or swap confirmation modal,
     * and onApproveConfirmClicked finishes the approval. Without a shift nothing happens.
     */
    private fun displayOvertimeApproveConfirmationModalOrApproveRequest(dataState: ShiftRequestDetailDataState) {
        val shift = dataState.viewModel.shift ?: return

        val asList = getSelectedCandidates()
        val shouldDisplayOtModal = asList.isNotEmpty()
                && asList.any { id ->
            getImpactFor(id.id, shift.id)?.let { amounts ->
                amounts.hasMaxHoursImpact() || amounts.hasOvertime()
            } == true
        }

        if (!shouldDisplayOtModal) {
            approveRequest(dataState.viewModel)
            return
        }

        val viewModel = dataState.viewModel
        if (viewModel.isDrop || viewModel.isShiftAlert) {
            SRModalState.OvertimeApproveConfirmModalState.Drop
        } else if (viewModel.isSwap) {
            SRModalState.OvertimeApproveConfirmModalState.Swap
        } else {
            SRModalState.OvertimeApproveConfirmModalState.Swap // Default to swap for unknown types
        }.also {
            this.state = (dataState.copy(modalState = it))
            this.view?.render(it)
        }
    }

    private fun denyRequest(viewModel: ShiftRequestVM) {
        requestsRepository.denyShiftRequest(viewModel)
            .compose(updateRequestDefaultTransformer)
            .subscribe(updateRequestDefaultSubscriber)
    }

    private fun declineRequest(viewModel: ShiftRequestVM) {
        requestsRepository.declineShiftRequest(viewModel)
            .compose(updateRequestDefaultTransformer)
            .subscribe(updateRequestDefaultSubscriber)
    }

    private fun cancelRequest(viewModel: ShiftRequestVM) {
        requestsRepository.cancelShiftRequest(viewModel)
            .compose(updateRequestDefaultTransformer)
            .subscribe(updateRequestDefaultSubscriber)
    }

    /**
     * Fetches the request and derives a time window around its shift dates. For SMAH users it then
     * fetches drop or swap conflicts inside that window. Without a requestId nothing runs.
     */
    private fun refreshData() {
        requestId?.let { requestId ->

            scope.launch {
                // Any throw in this block, including first() on an empty shift list, ends in the
                // onFailure handlers below.
                runCatching {
                    // Fetch the request view model
                    val vm = requestsRepository.getShiftRequest(requestId)

                    // Use the request view model to determine conflict constraints
                    var beginningOfConstraintPeriod = vm.shifts.map { it.date }
                        .sorted()
                        .first()
                        .let {
                            // If building the date-time throws, as Joda does for a local time
                            // skipped by a daylight-saving change, it retries one hour later.
                            try {
                                it.toDateTime(workDayStart)
                            } catch (ex: Exception) {
                                it.toDateTime(workDayStart.plusHours(1))
                            }
                        }

                    var endOfConstraintPeriod = vm.shifts.map { it.date }
                        .sorted()
                        .last()
                        .let {
                            try {
                                it.toDateTime(workDayEnd)
                            } catch (ex: Exception) {
                                it.toDateTime(workDayEnd.plusHours(1))
                            }
                        }

                    // Example: a work day starting 06:00 with all shifts on day D gives a start of
                    // D 06:00 and an end of D 05:59:59, which is earlier. The window then widens
                    // to D-1 06:00 through D+2 05:59:59. With the midnight default the window is D
                    // 00:00 to D 23:59:59 and stays as is.
                    if (endOfConstraintPeriod.isBefore(beginningOfConstraintPeriod)) {
                        // The request scheduling went overnight
                        beginningOfConstraintPeriod = beginningOfConstraintPeriod.minusDays(1)
                        endOfConstraintPeriod = endOfConstraintPeriod.plusDays(2)
                    }

                    // Users who are not SMAH get the request without conflict data, so no overtime
                    // model or new impacts are built.
                    if (!currentUser.isSMAH()) {
                        RequestConflictsHolder(vm)
                    } else {
                        when {
                            // Is it a Dropped Shift?
                            (vm.isDrop || vm.isShiftAlert) && vm.shift != null -> {
                                // Adjust for drop
                                val constraints = ConflictsRepository.ConflictConstraints.Builder()
                                    .withOtAndMax()
                                    .showOt(otIsVisible)
                                    .useSowForOt(useSowForOt)
                                    .withAvailabilityAndTimeOff()
                                    .withSchedulingRules()
                                    .filterToOneShift(true)
                                    .impactType(ImpactType.DROP)
                                    .build()

                                // Drop conflicts are fetched for every user on the request against
                                // the request's own shift.
                                RequestConflictsHolder(
                                    vm,
                                    conflicts = conflictsRepository.getConflictsForSwapUsers(
                                        vm.users
                                            .map { user -> UserLiteViewModel(user) },
                                        vm,
                                        vm.shift!!,
                                        null,
                                        beginningOfConstraintPeriod,
                                        endOfConstraintPeriod,
                                        constraints
                                    )
                                )
                            }
                            // Without a shift there is nothing to check conflicts against.
                            vm.shift == null -> {
                                RequestConflictsHolder(vm)
                            }
                            else -> {
                                // Is it a swap?
                                val constraints = ConflictsRepository.ConflictConstraints.Builder()
                                    .withOtAndMax()
                                    .showOt(otIsVisible)
                                    .useSowForOt(useSowForOt)
                                    .withSchedulingRules()
                                    .withAvailabilityAndTimeOff()
                                    .filterToOneShift(true)
                                    .impactType(ImpactType.SWAP)
                                    .build()

                                // Swap conflicts are fetched for each offered shift, leaving out
                                // the request's own shift.
                                RequestConflictsHolder(
                                    vm,
                                    swapConflicts = conflictsRepository.getConflictsForSwapShifts(
                                        vm.users.map { user -> UserLiteViewModel(user) },
                                        vm.shifts.filter { it.id != vm.shiftId },
                                        vm,
                                        vm.shift!!,
                                        null,
                                        beginningOfConstraintPeriod,
                                        endOfConstraintPeriod,
                                        constraints
                                    )
                                )
                            }
                        }
                    }
                }.onFailure {
                    // This first failure handler only logs; the later one switches to main and
                    // shows the error. Exceptions thrown inside onSuccess are not caught by
                    // runCatching.
                    Timber.e(it, "Error fetching shift request info.")
                }.onSuccess {
                    // Pass on the results to the UI thread
                    withContext(contextProvider.main) {
                        // The order matters: impacts need the overtime model, and displayRequest
                        // runs after both so the overtime checks see the new data.
                        overtimeViewModel = maybeGetOvertimeModel(it)
                        overtimeViewModel?.let { ot -> buildImpactsList(it.request, ot) }
                        displayRequest(it.request, it.conflicts, it.swapConflicts, shouldCheckAllCandidates = true)
                    }
                }.onFailure {
                    withContext(contextProvider.main) {
                        handleError(it)
                    }
                }
            }
        }
    }


    private fun buildImpactsList(request: ShiftRequestVM, overtimeViewModel: OvertimeViewModel) {
        if (request.isDrop || request.isShiftAlert) {
            impacts = utils.buildImpactsListForDrop(request, overtimeViewModel, account, otIsVisible, useSowForOt)
        } else if (request.isSwap) {
            impacts = utils.buildImpactsListForSwap(request, overtimeViewModel, account, otIsVisible, useSowForOt)
        }
    }

    /*
    Takes the overtime model from the first drop conflict, or else from the dropper conflicts
    of the first swap conflict.
     */
    private fun maybeGetOvertimeModel(requestConflictsHolder: RequestConflictsHolder): OvertimeViewModel? {
        val conflictViewModels = requestConflictsHolder.conflicts
        val swapShiftConflicts = requestConflictsHolder.swapConflicts

        return when {
            conflictViewModels?.isNotEmpty() == true -> conflictViewModels[0].overtimeViewModel
            swapShiftConflicts?.isNotEmpty() == true -> swapShiftConflicts[0].dropperConflicts.overtimeViewModel
            else -> null
        }
    }

    /**
     * Turns any failure into an SRErrorState that replaces the whole current state; the data state
     * returns only after a later load succeeds.
     */
    private fun handleError(error: Throwable) {
        val apiError = APIErrorHelper.getError(error)
        // API error codes for a shift that already started and for a deleted request
        val state = when (apiError.code) {
            5839 ->
                SRErrorState.ShiftAlreadyStartedState
            4009 ->
                SRErrorState.RequestDeletedState
            else -> SRErrorState.ApiErrorState(apiError, false)
        }

        updateState(state)
    }
}
