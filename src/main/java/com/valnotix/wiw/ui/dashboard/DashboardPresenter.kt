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
import timber.log.Timber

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
    private val requestsRepository: RequestsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val featureRouter: FeatureRouter,
    private val repository: DashboardRepository,
    private val punchStateRepository: PunchStateRepository,
    private val shiftsRepository: ShiftsRepository,
    private val stepUpTokenRepository: StepUpTokenRepository,
    private val paystubRepository: PaystubRepository,
    private val ripplingMigrationRepository: RipplingMigrationRepository,
    private val logger: MercuryLogger,
    private val environment: APIEnvironment,
    override val contextProvider: CoroutineContextProvider = CoroutineContextProvider(),
): RenderableViewPresenter(contextProvider) {
    private var cardsIds: List<Int>? = null
    private var dashboardView: RenderableView? = null
    @JvmField
    var data: DashboardModel? = null
    private var sharedEventJob: Job? = null

    private val disposable = CompositeDisposable()

    companion object {
        private val LOGTAG = DashboardPresenter::class.java.simpleName
    }

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        Timber.v("attachView($view: RenderableView, $savedState: Bundle?)")
        dashboardView = view

        RxBus.toObservable()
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
        // The job is kept so detachView can cancel collection. collectLatest cancels handling of
        // an event when a newer one arrives.
        sharedEventJob = scope.launch {
            SharedEventFlow.sharedEvents.collectLatest { event ->
                Timber.v("shared event = $event")
            }
        }
    }

    fun checkStepUpToken() {
        scope.launch {
            // Even when no refresh is needed, the current data state is re-rendered, so callers
            // always get an update when a data state exists.
            if (!featureRouter.isStepUpAuthEnabled() || !stepUpTokenRepository.shouldRefreshToken()) {
                dataState?.let {
                    withContext(contextProvider.main) {
                        updateState(it)
                    }
                }
                return@launch
            }
            runCatching {
                stepUpTokenRepository.getStepUpAuthStatus()
            }.onSuccess {
                dataState?.let { state ->
                    withContext(contextProvider.main) {
                        Timber.v("step up token status = $it")
                        updateState(state)
                    }
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    Timber.e(it, "failed to get step up token status")
                }
            }
        }
    }

    private fun removeNoContentCard(event: DashboardContract.CardHasNoContentEvent) {
        dataState?.let { state ->
            val updatedCardIds = state.cardsIds?.minus(event.cardId)
            updateState(state.copy(cardsIds = updatedCardIds))
        }
    }

    /**
     * Does nothing and returns null unless the current state is a DashboardViewState.DataState.
     */
    fun removeCard(cardId: Int) = (state as? DashboardViewState.DataState)?.let { state ->
        val updatedCardIds = state.cardsIds?.minus(cardId)
        setState(state.copy(cardsIds = updatedCardIds))
    }

    override fun detachView() {
        super.detachView()
        dashboardView = null

        sharedEventJob?.cancel()
        sharedEventJob = null

        // clear() rather than dispose() keeps the CompositeDisposable usable, so the presenter can
        // be attached again.
        disposable.clear()
    }

    fun loadDashboardContent() {
        Timber.v("loadDashboardContent()")
        // Set loading state
        updateState(DashboardViewState.DataState(isLoadingData = true))

        // Acknowledgeable shifts are queried before the dashboard data load starts.
        if (account.isForceShiftAcknowledgementEnabled) {
            queryForAcknowledgeableShiftsNew()
        }
        workChatPreferences.save(account)
        loadDashboardData()
    }

    /**
     * Runs only when dataState is non-null; otherwise the whole body is skipped and the function
     * returns null.
     */
    private fun loadDashboardData() = dataState?.copy(isLoadingData = true)?.let { state ->
        Timber.v("loadDashboardData()")
        updateState(state)

        val hasAttendance = featureRouter.isAttendanceEnabled()

        // Call any additional APIs that need to be called
        try {
            // Attendance-only accounts skip scheduling calls, and accounts without attendance skip
            // attendance calls.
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
            // The loading flag is cleared on the data state first, so it is not left set once the
            // view moves to ErrorState.
            updateState(state.copy(isLoadingData = false))
            updateState(ViewState.ErrorState(e))
        }
    }
}
