/*
 * Drives the shift-swap creation screen: it loads the shift, its swap candidates, locations, sites
 * and, when allowed, scheduling conflicts, and turns them into `ShiftSwapCreateViewState` values
 * rendered on the attached view. `attachView` must run first because it creates the coroutine
 * scope and event subscription; it then re-renders a kept state, restores from a `Bundle`, or
 * loads fresh data through `refreshData`, which ends in `displayData` and `updateState`. User
 * actions read and copy the current `DataState`, often mutating its `RequestVM.ShiftRequestVM` in
 * place. Confirming an offer submits the selected candidates' shifts through an Rx `Single`,
 * tracked in `disposables` until `detachView` clears them.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.ui.SimplePresenter
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.SwapCandidatePojoMap
import com.valnotix.wiw.requests.detail.SelectableSwapCandidatePresenter
import com.valnotix.wiw.requests.detail.ShowConcernDialogEvent
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.schedulingrules.model.SwapShiftConflictViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShiftSwapCreatePresenter constructor(
    internal val requestsRepository: RequestsRepository,
    internal val locationsRepository: LocationsRepository,
    internal val sitesRepository: SitesRepository,
    internal val conflictsRepository: ConflictsRepository,
    internal val currentUser: User,
    internal val account: Account,
    internal val featureRouter: FeatureRouter,
    internal val contextProvider: CoroutineContextProvider,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<ShiftSwapCreateView>(), SelectableSwapCandidatePresenter {

    /**
     * Assigned only in `attachView`, so calling `refreshData` before any attach would throw an
     * uninitialized-property error.
     */
    private lateinit var scope: CoroutineScope
    /**
     * `clear()` in `detachView` disposes current subscriptions but leaves the container usable, so
     * a later attach can add new ones.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Both flags are read once at construction and only feed the conflict constraints;
     * `useSowForOt` falls back to false when the account has no settings or payroll.
     */
    internal val otIsVisible = featureRouter.isOtVisibilityEnabled()
    internal val useSowForOt = account.settings?.payroll?.useSowForOt ?: false

    internal var view: ShiftSwapCreateView? = null
    internal var shiftId: Long? = null
    /**
     * Any `LoadingState` here means no data has been shown yet, which `attachView` treats as "load
     * needed".
     */
    internal var state: ShiftSwapCreateViewState = ShiftSwapCreateViewState.LoadingState.InitialLoadingState

    override fun attachView(view: ShiftSwapCreateView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.defaultScope()

        registerListeners()

        // The presenter can outlive its view, so a data, error or no-data state kept from before
        // is re-rendered without fetching again.
        if (state !is ShiftSwapCreateViewState.LoadingState) {
            updateState(state)
        } else {
            if (savedState != null) {
                // A restore bundle without a shift ends in `NoDataState`; the event listener
                // registered above stays active.
                val shift = savedState.getParcelable<ShiftViewModel>(VM_KEY_SHIFT)
                    ?: run {
                        updateState(ShiftSwapCreateViewState.NoDataState)
                        return
                    }

                shiftId = shift.id
                val candidates =
                    savedState.getParcelable<SwapCandidatePojoMap>(VM_KEY_CANDIDATES)
                val locations = savedState.getParcelableArrayList<LocationViewModel>(VM_KEY_LOCATIONS)
                val sites = savedState.getParcelableArrayList<SiteVM>(VM_KEY_SITES)
                // Candidates, locations and sites may be null here, and `refreshData` fetches
                // whichever is missing; passing true checks every candidate after loading.
                refreshData(true, shift, candidates, locations, sites)
            } else {
                refreshData()
            }
        }
    }

    private fun registerListeners() {
        // Concern dialogs are rendered directly and never stored in `state`, so re-attaching does
        // not show them again.
        disposables.add(
            RxBus2.toObservable()
                .filter { it is ShowConcernDialogEvent }
                .map { it as ShowConcernDialogEvent }
                .subscribe {
                    view?.render(
                        ShiftSwapCreateViewState.ModalState.ShiftConcernModalState(
                            concerns = it.concerns,
                            secondaryConcerns = it.secondaryConcerns
                        )
                    )
                }
        )
    }

    override fun detachView() {
        // Nulling the view makes in-flight coroutine renders no-ops, while their state updates
        // still apply.
        disposables.clear()
        view = null
    }

    override fun onSwapCandidateSelectionChanged() {
        // Does nothing until data is loaded or when the data state has no action bar.
        val state = state as? ShiftSwapCreateViewState.DataState ?: return
        val actionBar = state.actionBarState ?: return
        // Example: row and offer button visible but no candidate selected gives a disabled offer
        // button.
        val offerEnabled =
            actionBar.actionRowVisible && actionBar.offerShiftVisible && state.viewModel.hasSelectedCandidate()
        val newActionBar = actionBar.copy(offerShiftEnabled = offerEnabled)

        // Only the action bar is re-rendered, while the stored state keeps the rest unchanged.
        this.state = state.copy(actionBarState = newActionBar)
        view?.render(newActionBar)
    }

    override fun onSwapConflictContainerClicked(
        originalUserConflict: ConflictViewModel,
        potentialUserConflict: ConflictViewModel
    ) = Unit

    override fun trackSwapRequestUserSelected(isSelected: Boolean) {
        analyticsDispatcher.trackShiftSwapShiftRequestUserSelect(isSelected)
    }

    /**
     * Nothing is written to the bundle here, so restoring in `attachView` depends on the keys
     * having been written elsewhere.
     */
    override fun saveState(outState: Bundle) = Unit

    fun onCancelClicked(activity: ShiftSwapCreateActivity) {
        analyticsDispatcher.trackShiftSwapRequestCancel()
        activity.finish()
    }

    fun onOfferShiftClicked() {
        analyticsDispatcher.trackShiftSwapOfferShiftSelect()
        val viewState = (state as? ShiftSwapCreateViewState.DataState) ?: return
        val modalState = ShiftSwapCreateViewState.ModalState.ShiftResponsibility
        // Storing the modal in the data state keeps it until `onDialogDismissed` clears it.
        this.state = viewState.copy(modalState = modalState)
        view?.render(modalState)
    }

    fun onOfferShiftConfirmClicked(activity: ShiftSwapCreateActivity) {
        analyticsDispatcher.trackShiftSwapRequestOfferShiftAcknowledge()
        val originalShiftId = shiftId
        val viewState = (state as? ShiftSwapCreateViewState.DataState) ?: return
        // Only checked candidates are sent; for example, three candidates with two checked send
        // those two shifts.
        val swapCandidates = viewState.viewModel.swapCandidates.pojos.asSequence()
            .filter { it.isSelected }
            .map { it.shift }
            .toList()
        val message = viewState.viewModel.message

        // With no shift id or no selection it returns silently, with no render and no state
        // change.
        if (originalShiftId == null || swapCandidates.isEmpty()) {
            return
        }

        // The loading state is rendered but not stored, so `state` stays the last data state.
        view?.render(ShiftSwapCreateViewState.LoadingState.ActionLoadingState)
        disposables.add(
            requestsRepository.createShiftSwapRequest(
                originalShiftId,
                swapCandidates,
                message
            )
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe { t1, t2 ->
                    t1?.let { activity.onSuccess(it) }
                    t2?.let { handleError(it) }
                }
        )
    }

    fun trackShiftOfferCancel() {
        analyticsDispatcher.trackShiftSwapRequestOfferShiftCancel()
    }

    fun onDialogDismissed() {
        // When no data state is shown this is a no-op, because the elvis returns before assigning.
        state = (state as? ShiftSwapCreateViewState.DataState)?.copy(modalState = null) ?: return
    }

    /**
     * The message is stored on the view model without a render and is read again when the offer is
     * confirmed.
     */
    fun onMessageTextUpdated(message: String) {
        (state as? ShiftSwapCreateViewState.DataState)?.viewModel?.message = message
    }

    fun trackActionbarMoreClicked() {
        analyticsDispatcher.trackShiftSwapActionMenu()
    }

    fun onSelectAllCandidatesSelected() {
        analyticsDispatcher.trackShiftSwapActionMenuOptionSelect(ShiftValues.ActionMenuOptionValues.SelectAll)
        (state as? ShiftSwapCreateViewState.DataState)?.viewModel?.let {
            // The view model is changed in place, then `displayData` rebuilds the whole data state
            // around it with a fresh action bar.
            it.checkAllCandidates()
            displayData(it)
        }
    }

    fun onDeselectAllCandidatesSelected() {
        analyticsDispatcher.trackShiftSwapActionMenuOptionSelect(ShiftValues.ActionMenuOptionValues.DeselectAll)
        (state as? ShiftSwapCreateViewState.DataState)?.viewModel?.let {
            it.uncheckAllCandidates()
            displayData(it)
        }
    }

    fun trackFormInteraction(field: ShiftValues.FormInteractionValues) {
        analyticsDispatcher.trackShiftSwapFormInteraction(field)
    }

    private fun refreshData(
        shouldMarkAllSelected: Boolean = false,
        shift: ShiftViewModel? = null,
        candidates: SwapCandidatePojoMap? = null,
        locations: List<LocationViewModel>? = null,
        sites: List<SiteVM>? = null
    ) {
        // Without a shift id nothing can be loaded, so the screen goes straight to the no-data
        // state.
        val id = shiftId ?: run {
            updateState(ShiftSwapCreateViewState.NoDataState)
            return
        }
        view?.render(ShiftSwapCreateViewState.LoadingState.InitialLoadingState)
        // Loading runs in the provider's default scope, and each render switches back to
        // `contextProvider.main`.
        scope.launch {
            // Any exception from the fetches or the conflict lookup ends the block and is handled
            // after it as a failed result.
            val result = runCatching {
                val localShift = shift ?: requestsRepository.getShift(id)
                val localCandidates = candidates ?: requestsRepository.getSwapCandidates(id)
                val localLocations = locations ?: locationsRepository.listAllLocations()
                val localSites = sites ?: sitesRepository.listAllSites()

                // The dates come from the shift in use, whether it was passed in or fetched.
                val startDate = localShift.startDateTime
                val endDate = localShift.endDateTime

                // Stores the same id that was read above.
                shiftId = id

                val newViewModel = RequestVM.ShiftRequestVM(
                    type = ShiftRequestType.SWAP,
                    shift = localShift,
                    swapCandidates = localCandidates,
                    locations = localLocations,
                    sites = localSites,
                    isSingleScheduleAccount = account.locationCount <= 1
                )

                if (shouldMarkAllSelected) {
                    newViewModel.checkAllCandidates()
                }

                // Conflicts are fetched only for a user passing `isSMAH()`, with both shift dates
                // present and the scheduling-rules setting on; otherwise none are shown.
                val conflicts = if (currentUser.isSMAH()
                    && startDate != null
                    && endDate != null
                    && featureRouter.isSchedulingRulesAccountSettingEnabled()
                ) {
                    val constraints = ConflictsRepository.ConflictConstraints.Builder()
                        .withOtAndMax()
                        .withSchedulingRules()
                        .showOt(otIsVisible)
                        .useSowForOt(useSowForOt)
                        .withAvailabilityAndTimeOff()
                        .build()
                    // The requester is added after the candidates, so four candidate users give a
                    // list of five.
                    val users = localCandidates.users
                        .map { UserLiteViewModel(it) }
                        .toMutableList()
                    users.add(UserLiteViewModel(currentUser))

                    conflictsRepository.getConflictsForSwapShifts(
                        users,
                        localCandidates.shifts,
                        newViewModel,
                        localShift,
                        null,
                        start = startDate,
                        end = endDate,
                        constraints = constraints
                    )
                } else {
                    null
                }
                newViewModel to conflicts
            }
            // Failures are logged here and then shown as an API error below; exactly one of the
            // two following branches runs.
            result.exceptionOrNull()?.let {
                Timber.e(it, "Error fetching swap data.")
            }
            result.onSuccess { (newViewModel, conflicts) ->
                withContext(contextProvider.main) {
                    displayData(newViewModel, conflicts)
                }
            }
            result.exceptionOrNull()?.let { throwable ->
                withContext(contextProvider.main) {
                    // The error is rendered but not stored, so `state` stays a loading state and
                    // the next `attachView` tries the load again.
                    view?.render(ShiftSwapCreateViewState.ErrorState.ApiErrorState(throwable))
                }
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // Unlike `updateState`, this leaves the stored state as it is.
        view?.render(ShiftSwapCreateViewState.ErrorState.ApiErrorState(throwable))
    }

    internal fun displayData(
        newViewModel: RequestVM.ShiftRequestVM,
        conflicts: List<SwapShiftConflictViewModel>? = null
    ) {
        // The action bar always starts from its defaults, so an enabled offer button is reset
        // until the selection changes again.
        val actionBarState = ShiftSwapCreateViewState.ActionBarState()
        val newViewState = ShiftSwapCreateViewState.DataState(
            newViewModel,
            currentUser = currentUser,
            account = account,
            actionBarState = actionBarState,
            conflicts = conflicts
        )
        updateState(newViewState)
    }

    private fun updateState(state: ShiftSwapCreateViewState) {
        // The state is stored even when no view is attached, so the next attach can render it.
        view?.render(state)
        this.state = state
    }

    companion object {
        /**
         * Bundle keys read by `attachView` when restoring a shift, candidates, locations and
         * sites.
         */
        private const val VM_KEY_SHIFT = "com.valnotix.wiw.requests.create.shiftSwap.key.shift"
        private const val VM_KEY_CANDIDATES =
            "com.valnotix.wiw.requests.create.shiftSwap.key.candidates"
        private const val VM_KEY_LOCATIONS =
            "com.valnotix.wiw.requests.create.shiftSwap.key.locations"
        private const val VM_KEY_SITES = "com.valnotix.wiw.requests.create.shiftSwap.key.sites"
    }
}
