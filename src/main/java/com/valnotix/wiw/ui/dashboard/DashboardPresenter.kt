/*
 * Drives the dashboard screen. It loads data for the account, turns it into a DashboardModel plus
 * an ordered list of card ids, and pushes each result as a DashboardViewState.DataState to the
 * attached RenderableView. attachView subscribes to the RxBus, starts collecting the shared event
 * flow, and either triggers the first load or re-renders the saved state; detachView tears all of
 * that down. loadDashboardContent picks attendance-only, scheduling-only or combined loading from
 * feature and account flags, and each path runs its fetches concurrently in the presenter scope.
 * Network work runs off the main context and state updates are pushed back through
 * contextProvider.main.
 */
package com.valnotix.wiw.ui.dashboard

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository
import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.bus.RxBus
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ondemandpay.ClairUserRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProvider
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import timber.log.Timber
import kotlinx.coroutines.async
import org.joda.time.DateTime
import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.data.shifts.getAcknowledgeableShifts
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.queryMapForTasks
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.cynovio.core.model.TimesResponse
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM
import com.valnotix.wiw.announcement.model.RipplingMigrationStatusVM
import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.cynovio.core.model.friendlyName
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.jvm.JvmField
import com.valnotix.wiw.util.ViewBindingUtils

/**
 * Most public methods act only when the current state is a DashboardViewState.DataState (see
 * getDataState); in any other state they return null and change nothing.
 */
class DashboardPresenter(
    var account: Account,
    private val fullyAuthApi: FullyAuthAPI,
    private val tasksApi: TasksApi,
    private val absencesRepository: AbsencesRepository,
    private val attendanceNoticesRepository: AttendanceNoticesRepository,
    private val clairUserRepository: ClairUserRepository,
    private val smaDashboardContentUseCase: SmaDashboardContentUseCase,
    private val employeeDashboardContentUseCase: EmployeeDashboardContentUseCase,
    private val user: User,
    private val workChatPreferences: WorkChatPreferences,
    private val appPreferences: AppPreferences,
    private val dashboardPreferences: DashboardPreferences,
    internal val requestsRepository: RequestsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val featureRouter: FeatureRouter,
    private val repository: DashboardRepository,
    private val punchStateRepository: PunchStateRepository,
    internal val shiftsRepository: ShiftsRepository,
    private val stepUpTokenRepository: StepUpTokenRepository,
    private val paystubRepository: PaystubRepository,
    private val ripplingMigrationRepository: RipplingMigrationRepository,
    private val logger: MercuryLogger,
    private val environment: APIEnvironment,
    val contextProvider: CoroutineContextProvider = CoroutineContextProvider(),
): RenderableViewPresenter(contextProvider) {
    /**
     * Card ids from the last setDashboardConfiguration call, in display order; the feedback card
     * id may be inserted into this same list.
     */
    private var cardsIds: MutableList<Int>? = null
    /**
     * Set in attachView and cleared in detachView; setDashboardConfiguration passes it to
     * ViewBindingUtils.whenNonNull before subscribing to the feedback-card check.
     */
    private var dashboardView: RenderableView? = null
    @JvmField
    var data: DashboardModel? = null
    /**
     * Collector of SharedEventFlow started in listenForEvents; cancelled and nulled in detachView
     * so a later attach starts a fresh one.
     */
    private var sharedEventJob: Job? = null
    private var busSubscription: Subscription? = null

    /**
     * Holds the feedback-card subscription made in setDashboardConfiguration; detachView clears
     * it, which disposes pending checks.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private val LOGTAG = DashboardPresenter::class.java.simpleName
        // Despite the INDEX suffix, addFeedbackRequestCard uses this value as a list position,
        // while FEEDBACK_CARD_INDEX and ONBOARDING_CARD_INDEX are card id values stored in or
        // searched for in the card list.
        private const val ANNOUNCEMENT_CARD_INDEX = 0
        private const val FEEDBACK_CARD_INDEX = 13
        private const val ONBOARDING_CARD_INDEX = 24
    // Tile ids chosen in updatePayrollOnboardingCard: PAYROLL_ONBOARDING_TILE_ID when the admin
    // onboarding card should show, otherwise PAYSTUBS_TILE_ID.
    internal const val PAYSTUBS_TILE_ID = 22
    internal const val PAYROLL_ONBOARDING_TILE_ID = 4
    }

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        Timber.v("attachView($view: RenderableView, $savedState: Bundle?)")
        dashboardView = view

        // Bus events are delivered on the scheduler from schedulerProvider.appScheduler(); only
        // CardHasNoContentEvent is acted on, and every other event type is ignored.
        busSubscription = RxBus.toObservable()
            .compose(schedulerProvider.appScheduler())
            .subscribe { event ->
                when (event) {
                    is DashboardContract.CardHasNoContentEvent -> removeNoContentCard(event)
                }
            }

        listenForEvents()

        Timber.i("attachView state = $state")

        // If this is the first time to load dashboard
        if (state is ViewState.LoadingState.InitialLoadingState) {
            loadDashboardContent()
        } else {
            updateState(state)
        }
    }

    private fun listenForEvents() {
        sharedEventJob = scope.launch {
            // collectLatest cancels handling of the previous event when a new one arrives; at
            // present each event is only logged.
            SharedEventFlow.sharedEvents.collectLatest { event ->
                Timber.v("shared event = $event")
            }
        }
    }

    /**
     * Re-renders the current data state. If step-up auth is enabled and the token needs
     * refreshing, it first fetches the step-up status and renders through applyStepUpTokenStatus
     * instead.
     */
    fun checkStepUpToken() {
        scope.launch {
            // Shortcut path: with the feature off or a fresh token, no network call is made and
            // the existing DataState is pushed again on the main context.
            if (!featureRouter.isStepUpAuthEnabled() || !stepUpTokenRepository.shouldRefreshToken()) {
                getDataState()?.let {
                    withContext(contextProvider.main) {
                        updateState(it)
                    }
                }
                return@launch
            }
            runCatching {
                stepUpTokenRepository.getStepUpAuthStatus()
            }.onSuccess {
                // The state is read after the status call returns, so any change made while the
                // request was in flight is kept.
                getDataState()?.let { state ->
                    withContext(contextProvider.main) {
                        Timber.v("step up token status = $it")
                        applyStepUpTokenStatus(it, state)
                    }
                }
            }.onFailure {
                // A failed status lookup is only logged, and the screen keeps whatever it last
                // rendered.
                withContext(contextProvider.main) {
                    Timber.e(it, "failed to get step up token status")
                }
            }
        }
    }

    /**
     * Reacts to a card reporting it has nothing to show. minus drops only the first matching id,
     * so [0, 13, 5] minus 13 becomes [0, 5]. A null card list stays null, and an id not in the
     * list leaves it unchanged.
     */
    internal fun removeNoContentCard(event: DashboardContract.CardHasNoContentEvent) {
        getDataState()?.let { state ->
            val updatedCardIds = state.cardsIds?.minus(event.cardId)
            updateState(state.copy(cardsIds = updatedCardIds))
        }
    }

    /**
     * Same removal as removeNoContentCard, but called directly and reading state through a cast
     * rather than getDataState.
     */
    fun removeCard(cardId: Int) = (state as? DashboardViewState.DataState)?.let { state ->
        val updatedCardIds = state.cardsIds?.minus(cardId)
        updateState(state.copy(cardsIds = updatedCardIds))
    }

    override fun detachView() {
        super.detachView()
        dashboardView = null

        // Cancelling the event job and unsubscribing the bus stop callbacks into a view that is no
        // longer attached.
        sharedEventJob?.cancel()
        sharedEventJob = null
        busSubscription?.unsubscribe()

        disposable.clear()
    }

    /**
     * Entry point for a full refresh. It sets a fresh DataState with the spinner on, starts the
     * optional shift-acknowledgement check in parallel, saves the account to the work chat
     * preferences, then dispatches the section loads.
     */
    fun loadDashboardContent() {
        Timber.v("loadDashboardContent()")
        // Set loading state
        updateState(DashboardViewState.DataState(progressVisibility = true))

        // The acknowledgement query runs on its own coroutine, and its confirmation is rendered
        // separately from the dashboard model.
        if (account.isForceShiftAcknowledgementEnabled()) {
            queryForAcknowledgeableShiftsNew()
        }
        workChatPreferences.save(account)
        loadDashboardData()
    }

    /**
     * Chooses a load path and returns null, doing nothing, when the state is not a DataState.
     */
    private fun loadDashboardData() = getDataState()?.copy(progressVisibility = true)?.let { state ->
        Timber.v("loadDashboardData()")
        updateState(state)

        val hasAttendance = featureRouter.isAttendanceEnabled()

        // Call any additional APIs that need to be called
        try {
            when {
                // hasAttendance & NOT hasScheduling - attendance API must be call only and scheduling not
                hasAttendance && !account.hasScheduling() -> loadAttendanceOnlyData()

                // hasAttendance & hasScheduling - load scheduling & attendance APIs
                hasAttendance && account.hasScheduling() -> loadCombinedData()

                // NOT hasAttendance - call scheduling API and attendance not
                else -> loadSchedulingOnlyData()
            }
        } catch (e: Exception) {
            Timber.e(e,"exception thrown while trying to load dashboard data")
            LoggingUtils.logToTrace("exception thrown while trying to load dashboard data", user, account, e)
            // On a synchronous failure the spinner is turned off first, then the error state
            // replaces the data state.
            updateState(state.copy(progressVisibility = false))
            updateState(ViewState.ErrorState(e))
        }
    }

    // Loads every dashboard section concurrently and combines them into one model.
    private fun loadCombinedData(): Job? = getDataState()?.let {
        // All async blocks start before any await, so the fetches overlap. loadAbsences receives
        // the shifts Deferred and can wait on it itself.
        scope.launch {
            runCatching {
                // Midnight today in the device zone; loadCombinedShifts gets this as the start of
                // its range.
                val time = DateTime().withTimeAtStartOfDay()

                val annotations = async { loadAnnotations() }
                val shifts = async { loadCombinedShifts(time) }
                val times = async { loadCombinedTimes() }
                val tasks = async { loadCombinedTasks() }
                val allUsersAndTimes = async { loadAllUsersAndTimes() }
                val onDemandPay = async { fetchOnDemandPay() }
                val attendanceNotices = async { loadAttendanceNotices() }
                val openshiftRequests = async { loadOpenShiftRequests() }
                val absences = async { loadAbsences(shifts) }
                val payrollEmployee = async { loadPayrollEmployee() }
                val ripplingMigrationStatus = async { loadCombinedRipplingMigrationStatus() }

                val combinedData = DashboardModel.Builder()
                    .addCombinedData(
                        user,
                        featureRouter,
                        times.await(),
                        shifts.await(),
                        allUsersAndTimes.await(),
                        annotations.await(),
                        tasks.await(),
                        onDemandPay.await(),
                        absences.await(),
                        attendanceNotices.await(),
                        openshiftRequests.await(),
                        payrollEmployee.await(),
                        ripplingMigrationStatus.await()
                    )
                    .build()
                combinedData
            }.onFailure { _ ->
                withContext(contextProvider.main) {
                    loadCombinedStatusUpdate(it)
                }
            }.onSuccess {
                withContext(contextProvider.main) {
                    loadCombinedSetConfiguration(it)
                }
            }.onFailure { t ->
                withContext(contextProvider.main) {
                    loadCombinedError(t)
                }
            }
        }
    }

    /**
     * Collect data used to populate scheduling tiles
     */
    private fun loadSchedulingOnlyData() = getDataState()?.let { state ->
        scope.launch {
            runCatching {
                // Start of the current day, used as the shift range start for
                // schedulingOnlyShiftsLoad.
                val now = DateTime().withTimeAtStartOfDay()
                val annotations = async { loadAnnotations() }
                val shifts = async { schedulingOnlyShiftsLoad(now) }
                val taskList = async { schedulingOnlyTasksLoad() }
                val allUsersAndLocations = async { loadAllUsersAndTimes() }
                val attendanceNotices = async { loadAttendanceNotices() }
                val openShiftsRequests = async { schedulingOnlyOpenShiftRequestsLoad() }
                val absences = async { loadAbsences(shifts) }
                val ripplingMigrationStatus = async { schedulingOnlyRipplingMigrationStatusLoad() }

                DashboardModel.Builder()
                    .addSchedulingData(
                        user = user,
                        featureRouter = featureRouter,
                        usersAndTimes = allUsersAndLocations.await(),
                        allShifts = shifts.await(),
                        annotations = annotations.await(),
                        tasks = taskList.await(),
                        absenceList = absences.await(),
                        attendanceNoticesList = attendanceNotices.await(),
                        openShiftRequestsList = openShiftsRequests.await(),
                        ripplingMigrationStatusVM = ripplingMigrationStatus.await()
                    ).build()

            }.onFailure {
                // Restore the previous data state before reporting the error
                withContext(contextProvider.main) {
                    schedulingOnlyDataStateUpdate(state)
                }
            }.onSuccess {
                withContext(contextProvider.main) {
                    schedulingOnlyConfigApply(it)
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    // Runs after schedulingOnlyDataStateUpdate on the same failure, passing the
                    // throwable.
                    schedulingOnlyErrorState(it)
                }
            }
        }
    }

    /**
     * Attendance-only path: four fetches run concurrently and feed
     * DashboardModel.Builder.addAttendanceData. Unlike the other paths, it sets data and the state
     * directly instead of going through setDashboardConfiguration.
     */
    private fun loadAttendanceOnlyData(): Job? = getDataState()?.let { dataState ->
        scope.launch {
            val result = runCatching {
                val timesDeferred = async {
                    fetchTimes()
                }
                val onDemandDeferred = async {
                    fetchOnDemandPay()
                }
                val attendanceNoticesDeferred = async {
                    fetchAttendanceNotices()
                }
                val ripplingMigrationStatusDeferred = async {
                    fetchRipplingMigrationStatus()
                }

                // Awaiting in this order only fixes when each result is read; all four requests
                // are already running.
                val times = timesDeferred.await()
                val onDemand = onDemandDeferred.await()
                val attendanceNotices = attendanceNoticesDeferred.await()
                val ripplingMigrationStatus = ripplingMigrationStatusDeferred.await()

                DashboardModel.Builder(
                ).addAttendanceData(
                    times,
                    onDemand,
                    attendanceNotices,
                    ripplingMigrationStatus
                ).build()
            }.onFailure {
                // Hides the spinner on the DataState captured before launch; the error itself is
                // logged in the second handler below.
                withContext(contextProvider.main) {
                    updateState(dataState.copy(progressVisibility = false))
                }
            }

            result.onSuccess { model ->
                withContext(contextProvider.main) {
                    data = model
                    // The state is read again here rather than reusing dataState, so changes made
                    // during the fetch, such as removed cards, are kept.
                    val currentState = getDataState()
                    if (currentState != null) {
                        updateState(currentState.copy(dashboardModel = model, progressVisibility = false))
                    }
                }
            }.onFailure { err ->
                withContext(contextProvider.main) {
                    Timber.e(err)
                }
            }
        }
    }

    /**
     * Stores the model, derives the ordered card ids from the SMA or employee content use case,
     * and renders after the asynchronous feedback-card check completes. Returns null when the
     * state is not a DataState.
     */
    fun setDashboardConfiguration(model: DashboardModel, account: Account): Unit? =
        getDataState()?.let { dataState ->
            Timber.i("setDashboardConfiguration($model: DashboardModel, $account: Account)")
            this.data = model

            // isSMAH chooses which use case orders the cards. Both results are copied into a
            // mutable list so a feedback card can be inserted later.
            cardsIds = if (user.isSMAH()) {
                smaDashboardContentUseCase.invoke(model).toMutableList()
            } else {
                employeeDashboardContentUseCase.invoke(model).toMutableList()
            }
            // The local copy makes the callback below use the list built here, even if the field
            // is reassigned by a later call.
            val cardsIds = cardsIds

            ViewBindingUtils.whenNonNull(dashboardView) { v ->
                disposable.add(
                    repository.shouldDisplayFeedbackCard()
                        .subscribe { shouldDisplayFeedbackCard, err ->
                            run {
                                // The card is added only on success with a true result. A null
                                // result or any error leaves the list as it is.
                                if (err == null && shouldDisplayFeedbackCard == true) {
                                    addFeedbackRequestCard(cardsIds)
                                }

                                // Reached on error as well, so a failed check still renders the
                                // loaded model without the feedback card.
                                updateState(
                                    dataState.copy(
                                        dashboardModel = data!!,
                                        cardsIds = cardsIds!!,
                                        account = account,
                                        progressVisibility = false
                                    )
                                )
                            }
                        }
                )
            }
        }

    // The feedback card goes first, or right after the onboarding card when that one is shown.
    private fun addFeedbackRequestCard(cards: MutableList<Int>?) {
        // Example: with the onboarding card present, [24, 3] becomes [24, 13, 3]. Without it, [3,
        // 7] becomes [13, 3, 7], and an empty list becomes [13]. A null list is left as null.
        val feedbackCardIndex =
            when {
                cards?.contains(ONBOARDING_CARD_INDEX) == true -> 1
                else -> ANNOUNCEMENT_CARD_INDEX
            }

        cards?.add(feedbackCardIndex, FEEDBACK_CARD_INDEX)
    }

    private fun queryForAcknowledgeableShiftsNew() {
        // The acknowledgement window runs from now to two weeks ahead and covers only the current
        // user's shifts, including related objects and swaps.
        val min = DateTime.now()

        val shiftRequestBuilder = ShiftsRequestBuilder()
            .startDate(min)
            .endDate(min.plusWeeks(2))
            .userIds(listOf(user.id))
            .includeObjects()
            .includeSwaps()

        scope.launch {
            val acknowledgeableShifts = runCatching {
                // Shifts and swaps are fetched concurrently. Awaiting the same swaps Deferred once
                // per shift returns the stored result and does not refetch.
                val shifts = async { fetchShifts(shiftRequestBuilder) }
                val swaps = async { fetchSwaps() }

                val allShifts = shifts.await()
                // Each shift is paired with the swaps whose shiftId equals its id; a shift with no
                // swaps gets an empty list.
                allShifts.map { shift ->
                    ShiftWithSwapsViewModel.copyWithSwaps(
                        swaps.await().filter { it.shiftId == shift.id },
                        shift
                    )
                }
            }.onFailure {
                // A failed fetch is logged and nothing is rendered, so the dashboard load
                // continues unaffected.
                Timber.e(it, "Failed to fetch shifts for acknowledgement")
            }.onSuccess { shifts ->
                val requests = shifts.getAcknowledgeableShifts()
                // The confirmation appears only if getAcknowledgeableShifts finds at least one
                // shift, but it is given the full paired list.
                if (requests.isNotEmpty()) {
                    view?.render(DashboardViewState.ShowShiftConfirmation(shifts))
                }
            }

        }
    }

    /**
     * Loads scheduled task lists starting from now. On any failure the error is logged and an
     * empty CompositeTaskListVM is returned, so the caller always gets a value.
     */
    internal suspend fun getScheduledTasks(): CompositeTaskListVM {
        return runCatching {
            val weekStart = DateTime.now()
            val queryMap = queryMapForTasks(weekStart, null as String?, true)

            val tasksResponse = tasksApi.getScheduledTaskLists(queryMap)
            CompositeTaskListVM(tasksResponse)

        }.onFailure { logToMercury("scheduledTasks", it) }
            .getOrElse { CompositeTaskListVM() }
    }

    /**
     * Returns null on failure after logging; callers must handle a missing times response.
     */
    internal suspend fun getTimes(): TimesResponse? =
        runCatching { repository.getTimes() }
            .onFailure { logToMercury("timesSingle", it) }
            .getOrNull()

    internal suspend fun getAnnotations(): List<AnnotationViewModel>? =
        runCatching { repository.getAnnotations() }
            .onFailure { logToMercury("annotationsSingle", it) }
            .getOrNull()

// Suspending loaders for shifts, users and times, Clair totals, absences, attendance notices
// and open shift requests; each one logs a failure to Mercury and falls back to null or a
// default value.
    internal suspend fun getShifts(now: DateTime): List<ShiftViewModel>? = runCatching {
        repository.getShiftListBundle(now)
    }
        .onFailure {
            logToMercury("shiftsSingle", it)
        }
        .getOrNull()

    /**
     * The query window runs from three days before now to one day after. Called on a Wednesday at
     * noon, it spans Sunday noon to Thursday noon.
     */
    internal suspend fun getAllUsersAndTimes(): Map<User, List<UserTimeVM>>? = runCatching {
        val yesterday = DateTime.now().minusDays(3)
        val tomorrow = DateTime.now().plusDays(1)
        repository.getAllUsersAndTimes(yesterday, tomorrow)
    }
        .onFailure {
            logToMercury("allUsersAndTimesSingle", it)
        }
        .getOrNull()

    /**
     * Fetches on-demand pay totals; on failure it falls back to an empty OnDemandPayVM rather than
     * null.
     */
    internal suspend fun getClairUserTotals(): OnDemandPayVM = runCatching {
        this.clairUserRepository.clairUserTotals()
    }
        .onFailure {
            logToMercury("clairUserTotals", it)
        }
        .getOrElse { OnDemandPayVM() }

    /**
     * Returns an empty list without a network call when absences are disabled, and also on any
     * failure.
     */
    internal suspend fun getAbsences(userIds: List<String>): List<AbsenceViewModel> = runCatching {
        if (!featureRouter.isAbsencesEnabled()) {
            emptyList()
        } else {
            this.absencesRepository.listAbsencesForShifts(userIds, true, true)
        }
    }
        .onFailure {
            logToMercury("absences", it)
        }
        .getOrElse { emptyList() }

    internal suspend fun getAttendanceNotices(): List<AttendanceNoticeVM> = runCatching {
        // Notices are skipped only when absences are disabled and the account lacks attendance; if
        // either is on, today's notices are fetched.
        if (!featureRouter.isAbsencesEnabled() && !account.hasAttendance()) {
            emptyList()
        } else {
            this.attendanceNoticesRepository.getAttendanceNoticesForToday(true)
        }
    }
        .onFailure {
            logToMercury("attendanceNotices", it)
        }
        .getOrElse { emptyList() }

    internal suspend fun getOpenShiftRequests(): OpenShiftRequestsListVM = runCatching {
        this.requestsRepository.listAllFutureOpenShiftRequests(true)
        this.requestsRepository.listAllFutureOpenShiftRequests(true)
    }
        .onFailure {
            logToMercury("openshiftRequests", it)
        }
        .getOrElse { OpenShiftRequestsListVM(emptyList(), UserModule.NullUser()) }

  /**
   * Returns isOnboarded = true without calling the paystub service when paystubs are off for the
   * user or the admin onboarding card should show. Any Throwable, cancellation included, is logged
   * and also yields isOnboarded = true.
   */
  internal suspend fun getPayrollEmployeeData(): PayrollEmployeeVM {
    return try {
      if (!featureRouter.isPaystubsEnabled(user) || dashboardPreferences.shouldShowAdminOnboardingCard(user)) {
        PayrollEmployeeVM(isOnboarded = true)
      } else {
        paystubRepository.getEmployee(user.id)
      }
    } catch (t: Throwable) {
      logToMercury("payrollEmployee", t)
      PayrollEmployeeVM(isOnboarded = true)
    }
  }

  /**
   * Null means the migration status could not be loaded; the error is logged first.
   */
  internal suspend fun getRipplingMigrationStatusData(): RipplingMigrationStatusVM? {
    return try {
      ripplingMigrationRepository.getMigrationStatus()
    } catch (t: Throwable) {
      logToMercury("ripplingMigrationStatus", t)
      null
    }
  }

  /**
   * Marks the payroll onboarding as shown on the main context first, then refreshes employee data.
   * It updates the stored model and sets the payroll tile id (4 when the admin onboarding card
   * should show, otherwise 22) against the DataState captured at the call.
   */
  fun updatePayrollOnboardingCard() =
    getDataState()?.let { dataState ->
      scope.launch {
        withContext(contextProvider.main) { markPayrollOnboardingShown(dataState) }
        runCatching { getPayrollEmployeeData() }
          .onSuccess { employeeData ->
            data?.updatePayrollOnboardingData(employeeData)
            // shouldShowAdminOnboardingCard is checked again after the fetch, so the tile reflects
            // the preference at that moment.
            val tileId = if (dashboardPreferences.shouldShowAdminOnboardingCard(user)) PAYROLL_ONBOARDING_TILE_ID else PAYSTUBS_TILE_ID
            withContext(contextProvider.main) { setPayrollOnboardingCardId(dataState, tileId) }
          }.onFailure {
            withContext(contextProvider.main) { clearPayrollOnboardingCardId(dataState) }
          }
      }
    }

  /**
   * Every loader failure is sent to Sentry's logcat adapter under the tag DASH and logged as a
   * ScreenView error event. The param names the failing source, giving annotations such as
   * "absences; throwable=<message>".
   */
  private fun logToMercury(param: String, throwable: Throwable) {
    SentryLogcatAdapter.e("DASH", "error loading dash", throwable)
    logger.logEvent(EventType.ScreenView, AppComponent.ErrorHandling) {
      annotations(hashMapOf("dashboardError" to "$param; throwable=${throwable.message}"))
      // The role is left null for UserModule.NullUser and otherwise uses the role's friendly name.
      userRole(if (user is UserModule.NullUser) null else user.role.friendlyName)
      put("screenView", "dashboard")
    }
  }

  /**
   * Safe cast: it returns null for loading, error or any other non-data state, and most methods
   * here use that to skip their work.
   */
  fun getDataState() = (state as? DashboardViewState.DataState)

  /**
   * Records the state with updateCardId set to -1 via captureState, without calling updateState.
   */
  fun cardUpdated() =
    getDataState()?.let { dataState ->
      captureState(dataState.copy(updateCardId = -1))
    }

  /**
   * Like cardUpdated, but also records the spinner as hidden.
   */
  fun screenSwitched() =
    getDataState()?.let { dataState ->
      captureState(dataState.copy(updateCardId = -1, progressVisibility = false))
    }

  fun isClockInUiUpdatesEnabled() = featureRouter.isClockInUiUpdatesEnabled()

  fun isClockInOutOfPaidBreaksEnabled() = featureRouter.isClockInOutOfPaidBreaksEnabled()

  fun isFirstRun() = appPreferences.isFirstRun()

  /**
   * Marks the first run as done by storing false in AppPreferences, which isFirstRun reads back.
   */
  fun setFirstRunComplete() {
    appPreferences.setFirstRun(false)
  }

}
