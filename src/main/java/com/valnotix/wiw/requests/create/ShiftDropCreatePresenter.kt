/*
 * Creates a shift drop request: it loads a shift and its drop candidates, lets the user pick
 * candidates, and sends the request for the selected ones. attachView either re-renders a kept
 * state, restores the shift and lists from a Bundle, or fetches them from the repositories on a
 * coroutine scope. The result becomes a DataState held in `state`, and each change goes through
 * updateState or a direct render of one part of that state. Menu actions change candidate
 * selection in place and rebuild the action bar. onOfferShiftClicked picks a confirmation modal,
 * and onOfferShiftConfirmClicked sends the request through an Rx single.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.ui.SimplePresenter
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.DropCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.RequestsUtils
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ActionBarState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.DataState
import com.valnotix.wiw.requests.create.ShiftDropCreateViewState.ModalState
import com.valnotix.wiw.requests.detail.SelectableDropCandidatePresenter
import com.valnotix.wiw.requests.detail.ShiftRequestPresenter
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements both candidate-selection and request-impact callbacks, so list rows can report
 * selection changes and query overtime impacts through this presenter.
 */
class ShiftDropCreatePresenter(
    private val requestsRepository: RequestsRepository,
    private val employeeRepository: EmployeeRepository,
    private val shiftsRepository: ShiftsRepository,
    private val locationsRepository: LocationsRepository,
    private val sitesRepository: SitesRepository,
    private val positionsRepository: PositionsRepository,
    private val conflictsRepository: ConflictsRepository,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<ShiftDropCreateView>(), SelectableDropCandidatePresenter, ShiftRequestPresenter {

    /**
     * Created in attachView and cancelled in detachView, so detachView must not run before the
     * first attachView; each attach gets a fresh scope.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Must be set before attachView unless a saved Bundle holds the shift; refreshData shows
     * NoDataState while it is null.
     */
    internal var shiftId: Long? = null
    /**
     * Starts as a LoadingState, so the first attachView takes the restore-or-load path instead of
     * re-rendering.
     */
    internal var state: ShiftDropCreateViewState = ShiftDropCreateViewState.LoadingState.InitialLoadingState
    internal var view: ShiftDropCreateView? = null
    /**
     * Looked up by getImpactFor; with no matching entry every lookup returns null and no candidate
     * counts as having overtime or max-hours impact.
     */
    internal var impacts: List<ImpactAmounts> = emptyList()
    internal var utils: RequestsUtils = RequestsUtils()
    private var fromAbsence: Boolean = false
    /**
     * Both flags are read once at construction, so a feature or payroll change needs a new
     * presenter to take effect.
     */
    private val otIsVisible = featureRouter.isOtVisibilityEnabled()
    private val useSowForOt = account.settings?.payroll?.useSowForOt ?: false
    private val disposables = CompositeDisposable()
    /**
     * Decides whether refreshData fetches conflicts and which title buildDataState chooses.
     */
    private val userIsSmah = currentUser.canSupervise()

    override fun attachView(view: ShiftDropCreateView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.defaultScope()
        registerListeners()
        // A state that is not a LoadingState survived a detach, so it is shown again without
        // refetching.
        if (state !is ShiftDropCreateViewState.LoadingState) {
            updateState(state)
        } else if (savedState != null) {
            fromAbsence = savedState.getBoolean(KEY_FROM_ABSENCE)
            val viewModel: ShiftViewModel? = savedState.getParcelable(KEY_SHIFT)
            if (viewModel != null) {
                shiftId = viewModel.id
                // Lists missing from the Bundle come back null, and refreshData then fetches those
                // from the repositories.
                val dropCandidates = savedState.getParcelableArrayList<DropCandidatePOJO>(KEY_CANDIDATES)
                val locations = savedState.getParcelableArrayList<LocationViewModel>(KEY_LOCATIONS)
                val sites = savedState.getParcelableArrayList<SiteVM>(KEY_SITES)
                val positions = savedState.getParcelableArrayList<PositionVM>(KEY_POSITIONS)
                // Restored candidates are all marked selected again.
                refreshData(
                    shouldMarkAllSelected = true,
                    shift = viewModel,
                    candidates = dropCandidates,
                    locations = locations,
                    positions = positions,
                    sites = sites
                )
            } else {
                // A Bundle without a shift cannot rebuild the screen, so no data is shown.
                updateState(ShiftDropCreateViewState.NoDataState)
            }
        } else {
            // No kept state and no Bundle: load everything for shiftId from the repositories.
            refreshData()
        }
    }

    override fun saveState(outState: Bundle) {
    }

    override fun detachView() {
        // clear, unlike dispose, keeps the container usable, so the next attachView can add new
        // subscriptions.
        disposables.clear()
        scope.cancel()
        view = null
    }

    private fun registerListeners() {
        // Each attachView adds a new subscription and detachView clears them, so only one is live
        // per attach.
        val disposable = RxBus2.toObservable()
            .filter { it is ShowConcernDialogEvent }
            .map { it as ShowConcernDialogEvent }
            .subscribe {
                // A concerns event that arrives while loading or in error is dropped, because only
                // a DataState has somewhere to keep the modal.
                when (val currentState = state) {
                    is ShiftDropCreateViewState.DataState -> {
                        updateState(
                            currentState.copy(
                                modalState = ShiftDropCreateViewState.ModalState.SchedulingConcernsModalState(it.concerns)
                            )
                        )
                    }
                    else -> { /* no-op */
                    }
                }
            }
        disposables.add(disposable)
    }

    /**
     * Only the action bar is rendered here, not the whole state, so the candidate list keeps its
     * current rendering.
     */
    override fun onDropCandidateSelectionChanged() {
        val currentState = state
        if (currentState !is ShiftDropCreateViewState.DataState) return
        if (currentState.actionBarState == null) return
        val actionRowVisible = currentState.actionBarState.actionRowVisible
        val offerShiftVisible = currentState.actionBarState.offerShiftVisible
        // The button becomes enabled only when the action row and offer button are both visible
        // and at least one candidate is selected; if either is hidden it is disabled whatever the
        // selection.
        val hasSelectedCandidate = actionRowVisible && offerShiftVisible && currentState.viewModel.hasSelectedCandidate()

        val newActionBarState = currentState.actionBarState.copy(offerShiftEnabled = hasSelectedCandidate)
        state = currentState.copy(actionBarState = newActionBarState)
        view?.render(newActionBarState)
    }

    fun onCancelClicked(activity: ShiftDropCreateActivity) {
        analyticsDispatcher.trackShiftDropRequestCancel()
        activity.finish()
    }

    /**
     * Chooses which confirmation modal to show before sending, storing it in state so
     * onDialogDismissed can clear it.
     */
    fun onOfferShiftClicked() {
        analyticsDispatcher.trackShiftDropOfferShiftSelect()
        val currentState = (state as? ShiftDropCreateViewState.DataState) ?: return

        val modalState = if (currentState.currentUser.canSupervise()) {
            val shift = currentState.viewModel.shift
            // Finds the first selected candidate whose impact on this shift adds max hours or
            // overtime; with no shift there is nothing to check.
            val usersWithMaxHoursOrOT = if (shift == null) {
                null
            } else {
                currentState.viewModel.dropCandidates
                    .filter { pojo -> pojo.isSelected }
                    .map { pojo -> pojo.user }.firstOrNull { user ->
                        val impactAmounts = getImpactFor(user.id, shift.id)

                        (impactAmounts?.hasMaxHoursImpact() == true) || (impactAmounts?.hasOvertime() == true)
                    }
            }

            // Overtime outranks the other modals. Otherwise a supervisor acting on a shift that is
            // not their own, or on an unknown shift, gets the SMAH responsibility text.
            if (usersWithMaxHoursOrOT != null) {
                ShiftDropCreateViewState.ModalState.OvertimeConfirmation
            } else if (shift == null || !isUsersShift(shift, currentState.currentUser)) {
                ShiftDropCreateViewState.ModalState.ShiftResponsibilitySMAH
            } else {
                ShiftDropCreateViewState.ModalState.ShiftResponsibility
            }
        } else {
            // A user who cannot supervise always sees the plain responsibility modal.
            ShiftDropCreateViewState.ModalState.ShiftResponsibility
        }
        state = currentState.copy(modalState = modalState)
        view?.render(modalState)
    }

    /**
     * Sends the drop request for the selected candidates and finishes through activity.onSuccess
     * on success.
     */
    fun onOfferShiftConfirmClicked(activity: ShiftDropCreateActivity) {
        analyticsDispatcher.trackShiftDropRequestOfferShiftAcknowledge()
        val currentShiftId = shiftId
        val currentState = state
        if (currentState !is ShiftDropCreateViewState.DataState) return
        // The request is built from the selected candidates' user objects, in list order.
        val userIds = currentState.viewModel.dropCandidates.asSequence().filter { it.isSelected }
            .map { dropCandidate -> dropCandidate.user }.toList()
        val message = currentState.viewModel.message

        // With no shift id or no selected candidate nothing is sent and nothing is rendered, so
        // the button press has no visible effect.
        if (currentShiftId != null && userIds.isNotEmpty()) {
            // Rendered without storing it, so `state` stays the DataState and the screen can be
            // redrawn from it after an error.
            view?.render(ShiftDropCreateViewState.LoadingState.ActionLoadingState)
            disposables.add(
                requestsRepository.createShiftDropRequest(currentShiftId, userIds, message)
                    .compose(schedulerProviderV2.singleScheduler())
                    .subscribe { result, throwable ->
                        result?.let { activity.onSuccess(it) }
                        // An error replaces the view's content with ApiErrorState but leaves
                        // `state` unchanged.
                        throwable?.let { handleError(it) }
                    }
            )
        }
    }

    /**
     * Matches on user and impact shift only; usersShiftId plays no part in the lookup.
     */
    override fun getImpactFor(userId: Long, impactShiftId: Long, usersShiftId: Long?): ImpactAmounts? {
        return impacts.firstOrNull { it.userId == userId && it.impactShiftId == impactShiftId }
    }

    /**
     * Unselects each selected candidate whose conflict entry reports a conflict or shift concerns;
     * candidates with no conflict entry stay selected.
     */
    fun onDeselectFlagged() {
        analyticsDispatcher.trackShiftDropActionMenuOptionSelect(ShiftValues.ActionMenuOptionValues.DeselectFlagged)

        val current = state as? ShiftDropCreateViewState.DataState
        // Conflict entries exist only when scheduling concerns were loaded, so without them there
        // is nothing to check.
        if (current == null || !current.schedulingConcernsVisible) return

        val viewModel = current.viewModel
        val shift = viewModel.shift
        if (shift == null) return

        viewModel.dropCandidates
            .asSequence()
            .filter { it.isSelected }
            .forEach { pojo ->
                val impact = current.conflictViewModels?.firstOrNull { userLite ->
                    return@firstOrNull pojo.user.id == userLite.user.id
                }

                if (impact != null && (impact.hasConflict() || impact.hasShiftConcerns())) {
                    pojo.isSelected = false
                }
            }

        // The candidates were changed in place, so the copy mainly rebuilds the action bar to
        // match the new selection.
        updateState(
            currentState = current.copy(
                viewModel = viewModel,
                actionBarState = buildActionBarStateFor(viewModel)
            )
        )
    }

    /**
     * Opens the projected-impact modal for one conflict row and keeps it in state so
     * onDialogDismissed can clear it.
     */
    fun onConflictContainerClicked(conflictViewModel: ConflictViewModel) {
        val currentState = state as? DataState
        if (currentState == null) return

        val modalState = ModalState.ProjectedImpactModalState(conflictViewModel)
        state = currentState.copy(modalState = modalState)
        view?.render(modalState)
    }

    fun onDialogDismissed() {
        val current = state as? DataState
        if (current == null) return

        // Clears the modal without rendering, since the view has already dismissed the dialog
        // itself.
        state = current.copy(modalState = null)
    }

    /**
     * Writes the message into the view model in place without rendering;
     * onOfferShiftConfirmClicked reads it when sending.
     */
    fun onMessageTextUpdated(message: String) {
        val current = state as? DataState
        if (current == null) return

        current.viewModel?.apply {
            this.message = message
        }
    }

    fun onSelectAllCandidatesSelected() {
        analyticsDispatcher.trackShiftDropActionMenuOptionSelect(ShiftValues.ActionMenuOptionValues.SelectAll)

        val current = state as? DataState
        if (current == null) return

        // displayData builds a brand-new DataState, so conflictViewModels,
        // schedulingConcernsVisible and the modal go back to DataState's defaults.
        current.viewModel?.run {
            checkAllCandidates()
            displayData(this)
        }
    }

    fun onDeselectAllCandidatesSelected() {
        analyticsDispatcher.trackShiftDropActionMenuOptionSelect(ShiftValues.ActionMenuOptionValues.DeselectAll)

        val current = state as? DataState
        if (current == null) return

        current.viewModel?.run {
            uncheckAllCandidates()
            displayData(this)
        }
    }

    /**
     * Unselects selected candidates whose impact on this shift adds new max hours or overtime.
     */
    fun onDeselectMaxOtSelected() {
        analyticsDispatcher.trackShiftDropActionMenuOptionSelect(ShiftValues.ActionMenuOptionValues.DeselectMaxOT)

        val current = state as? DataState
        if (current == null) return
        // Without overtime visibility the menu action does nothing.
        if (!otIsVisible) return

        val viewModel = current.viewModel
        val shift = viewModel.shift
        if (shift == null) return

        viewModel.dropCandidates
            .asSequence()
            .filter { it.isSelected }
            .forEach { candidate ->
                val amounts = getImpactFor(candidate.user.id, shift.id)

                if (amounts?.hasNewMaxHoursOrNewOvertime() == true) {
                    candidate.isSelected = false
                }
            }

        updateState(
            current.copy(
                viewModel = viewModel,
                actionBarState = buildActionBarStateFor(viewModel)
            )
        )
    }

    fun isFromAbsence(): Boolean {
        return fromAbsence
    }

    fun isDeselectMaxOTVisible(): Boolean {
        val current = state as? DataState
        // Because && binds tighter than ||, a manager always qualifies, while a supervisor
        // qualifies only when privacy is off. The option is hidden whenever scheduling concerns
        // are shown.
        return current != null &&
                otIsVisible &&
                (currentUser.canManage() || currentUser.canSupervise() && !isPrivacyEnabled(current)) &&
                !current.schedulingConcernsVisible
    }


    /**
     * Outside a DataState this returns true, so the options show while loading; in a DataState
     * they hide when privacy is enabled.
     */
    fun isSelectAndDeselectAllVisible(): Boolean {
        val current = state as? DataState
        if (current != null) {
            return !current.privacyEnabled
        }

        return true
    }

    /**
     * Reads the otIsVisible stored in the state, not the presenter's field, and also needs
     * scheduling concerns shown plus the same manager-or-supervisor rule.
     */
    fun isDeselectFlaggedVisible(): Boolean {
        val current = state as? DataState
        return current != null &&
                current.schedulingConcernsVisible &&
                (currentUser.canManage() || currentUser.canSupervise() && !isPrivacyEnabled(current)) &&
                !current.otIsVisible
    }

    /**
     * Each non-null argument is used as given and each null one is fetched, so a restore with
     * every list present makes only the conflicts call.
     */
    private fun refreshData(
        shouldMarkAllSelected: Boolean = false,
        shift: ShiftViewModel? = null,
        candidates: List<DropCandidatePOJO>? = null,
        locations: List<LocationViewModel>? = null,
        positions: List<PositionVM>? = null,
        sites: List<SiteVM>? = null
    ) {
        val currentShiftId = shiftId

        if (currentShiftId == null) {
            updateState(ShiftDropCreateViewState.NoDataState)
            return
        }

        // Rendered without storing it, so `state` keeps its previous value until the load
        // finishes.
        view?.render(ShiftDropCreateViewState.LoadingState.InitialLoadingState)
        scope.launch {
            // runCatching turns any repository failure into a Result, so one failing fetch ends
            // the whole load and goes to handleError.
            val vmResult = runCatching {
                val currentShift = shift ?: shiftsRepository.getShiftById(currentShiftId)
                val currentCandidates = candidates ?: requestsRepository.getDropCandidates(currentShiftId)
                val currentLocations = locations ?: locationsRepository.listAllLocations()
                val currentSites = sites ?: sitesRepository.listAllSites()
                val currentPositions = positions ?: positionsRepository.listAllPositions()
                shiftId = currentShift.id

                // An account with zero or one location counts as a single-schedule account.
                val requestVM = RequestVM.ShiftRequestVM(
                    shift = currentShift,
                    dropCandidates = currentCandidates,
                    locations = currentLocations,
                    positions = currentPositions,
                    sites = currentSites,
                    isSingleScheduleAccount = account.locationCount <= 1,
                    type = ShiftRequestType.DROP,
                )

                // Applied after the view model is built so the action bar in buildDataState
                // already sees the selection.
                if (shouldMarkAllSelected) {
                    requestVM.checkAllCandidates()
                }

                val dataState = buildDataState(requestVM)
                val vm = dataState.viewModel
                val startDateTime = currentShift.startDateTime
                val endDateTime = currentShift.endDateTime

                // Conflicts are fetched only for a supervising user and only when the shift has
                // both start and end times; otherwise concerns stay hidden.
                if (userIsSmah && startDateTime != null && endDateTime != null) {
                    val constraints = ConflictsRepository.ConflictConstraints.Builder()
                        .withOtAndMax()
                        .withSchedulingRules()
                        .showOt(otIsVisible)
                        .useSowForOt(useSowForOt)
                        .withAvailabilityAndTimeOff()
                        .build()
                    // Every candidate is checked, selected or not, so deselecting flagged
                    // candidates can use any of them.
                    val usersLite = currentCandidates.map { candidate -> UserLiteViewModel(candidate.user) }
                    val conflictVMs = conflictsRepository.getConflictsForSwapUsers(
                        users = usersLite,
                        shift = currentShift,
                        start = startDateTime,
                        end = endDateTime,
                        constraints = constraints
                    )
                    dataState.copy(
                        conflictViewModels = conflictVMs,
                        schedulingConcernsVisible = true
                    )
                } else {
                    dataState
                }
            }

            // Privacy and ownership are computed again on the main context just before the state
            // is published.
            if (vmResult.isSuccess) {
                val dataState = vmResult.getOrThrow()

                withContext(contextProvider.main) {
                    val privacyEnabled = isPrivacyEnabled(dataState)

                    updateState(
                        dataState.copy(
                            privacyEnabled = privacyEnabled,
                            isUsersShift = dataState.viewModel.shift?.let { shift ->
                                currentUser.id == shift.userId
                            } ?: false
                        )
                    )
                }
            }

            // Failures are logged and then rendered on the main context, since the view must be
            // touched there.
            vmResult.exceptionOrNull()?.let { throwable ->
                Timber.e(throwable, "Error refreshing RequestVM for drop")
                withContext(contextProvider.main) {
                    handleError(throwable)
                }
            }
        }
    }

    /**
     * True only when the user can neither manage nor supervise the shift's location, and either
     * account-wide privacy is on or the user's location list lacks the shift's location.
     */
    private fun isPrivacyEnabled(currentState: DataState): Boolean {
        val privacyEnabled = featureRouter.isAccountGlobalPrivacyEnabled()
        // With no shift or location, 0L is checked for supervision instead.
        val shiftLocations = mutableListOf(currentState.viewModel.shift?.locationId ?: 0L)
        val currentUserIsEmployee = currentUser.canManage() || currentUser.canSupervise(shiftLocations)

        val usersLocations = currentUser.locations
        // Example: user locations [5], shift at location 7, user cannot manage or supervise
        // location 7: this is true, so privacy applies even with global privacy off. A null
        // location list makes it false.
        val currentUserHasLocations = usersLocations != null && !usersLocations.contains(currentState.viewModel.shift?.locationId)
        return !currentUserIsEmployee && (privacyEnabled || currentUserHasLocations)
    }

    /**
     * Builds impact amounts for the drop through RequestsUtils, using the account and the overtime
     * flags.
     */
    private fun buildImpactsList(request: ShiftRequestVM, overtimeViewModel: OvertimeViewModel): List<ImpactAmounts> {
        return utils.buildImpactsListForDrop(request, overtimeViewModel, account, otIsVisible, useSowForOt)
    }

    private fun handleError(throwable: Throwable) {
        view?.render(ShiftDropCreateViewState.ErrorState.ApiErrorState(throwable))
    }

    /**
     * Picks the title: a supervisor on someone else's shift gets find_replacement, everyone else
     * gets shift_drop_request. The privacy and ownership flags are then computed from the fresh
     * state.
     */
    private fun buildDataState(viewModel: ShiftRequestVM, overtimeViewModel: OvertimeViewModel? = null): DataState {
        val changeRequest = when (userIsSmah) {
            // A supervisor dropping a shift that isn't theirs is finding a replacement
            true -> if (viewModel.shift?.userId == currentUser.id) {
                R.string.shift_drop_request
            } else {
                R.string.find_replacement
            }
            false -> R.string.shift_drop_request
        }

        val actionBarState = buildActionBarStateFor(viewModel)
        val dataState = DataState(
            viewModel = viewModel,
            title = changeRequest,
            currentUser = currentUser,
            account = account,
            actionBarState = actionBarState
        )
        return dataState.copy(
            privacyEnabled = isPrivacyEnabled(dataState),
            isUsersShift = viewModel.shift?.let { shift -> currentUser.id == shift.userId } ?: false
        )
    }

    /**
     * Replaces the whole state, so fields not set by buildDataState return to DataState's
     * defaults.
     */
    private fun displayData(request: ShiftRequestVM, overtimeViewModel: OvertimeViewModel? = null) {
        updateState(buildDataState(request, overtimeViewModel))
    }

    /**
     * Only offerShiftEnabled is set; the other action bar fields take ActionBarState's defaults.
     */
    private fun buildActionBarStateFor(viewModel: ShiftRequestVM): ActionBarState {
        val hasSelectedCandidate = viewModel.hasSelectedCandidate()

        return ActionBarState(
            offerShiftEnabled = hasSelectedCandidate,
        )
    }

    private fun isUsersShift(shift: ShiftViewModel, user: User): Boolean {
        return shift.userId == user.id
    }

    /**
     * The state is stored even with no view attached, so the next attachView can render it again.
     */
    private fun updateState(currentState: ShiftDropCreateViewState) {
        view?.render(currentState)
        state = currentState
    }

    /**
     * Bundle keys read by attachView when restoring.
     */
    companion object {
        private const val KEY_FROM_ABSENCE = "com.valnotix.wiw.requests.create.shiftDrop.key.fromAbsence"
        private const val KEY_SHIFT = "com.valnotix.wiw.requests.create.shiftDrop.key.shift"
        private const val KEY_CANDIDATES = "com.valnotix.wiw.requests.create.shiftDrop.key.candidates"
        private const val KEY_LOCATIONS = "com.valnotix.wiw.requests.create.shiftDrop.key.locations"
        private const val KEY_POSITIONS = "com.valnotix.wiw.requests.create.shiftDrop.key.positions"
        private const val KEY_SITES = "com.valnotix.wiw.requests.create.shiftDrop.key.sites"
    }

    /**
     * Analytics forwarding for list selection, the more-menu, form fields and offer cancel; none
     * of these change state.
     */
    override fun trackDropRequestUserSelected(isSelected: Boolean) {
        analyticsDispatcher.trackShiftDropRequestUserSelect(isSelected)
    }

    fun trackActionbarMoreClicked() {
        analyticsDispatcher.trackShiftDropActionMenu()
    }

    fun trackFormInteraction(field: ShiftValues.FormInteractionValues) {
        analyticsDispatcher.trackShiftDropFormInteraction(field)
    }

    fun trackShiftOfferCancel() {
        analyticsDispatcher.trackShiftDropRequestOfferShiftCancel()
    }
}
