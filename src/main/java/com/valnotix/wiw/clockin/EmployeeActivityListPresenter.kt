/*
 * Builds today's per-user attendance list for a supervisor or manager and renders it to a
 * RenderableView. Each refresh loads users, breaks, shifts, time entries and absences one after
 * another. buildDataList reduces these to at most a few status items per user, sorted by status.
 * The last state is cached in `state`, so a re-attached view gets it back without a reload. Bus
 * events open or close a bottom sheet on the current data state, and a separate flow checks
 * another user's punch state to offer clock in or clock out.
 */
package com.valnotix.wiw.clockin

import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.attendance.queryMapForTimes
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksQueryBuilder
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.hasPermission
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import io.reactivex.disposables.CompositeDisposable

import kotlin.comparisons.compareValuesBy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.Minutes

import timber.log.Timber

/**
 * attachView must run before any refresh or user-choice call, because it is the only place `scope`
 * is assigned.
 */
@OpenForTesting
class EmployeeActivityListPresenter(
    private val punchStateRepository: PunchStateRepository,
    private val shiftsRepository: ShiftsRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val timesRepository: TimesRepository,
    private val usersRepository: UsersRepository,
    private val locationsRepository: LocationsRepository,
    private val absencesRepository: AbsencesRepository,
    val account: Account,
    val currentUser: User,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) : CoroutinePresenter<RenderableView> {
    /**
     * Replaced on every attachView; all loaders launch or async into it.
     */
    internal lateinit var scope: CoroutineScope

    internal var view: RenderableView? = null

    /**
     * Changed only by updateState and by the close-sheet event, which stores a copy without
     * rendering it.
     */
    internal var state: ViewState = ViewState.InitialState

    /**
     * clear() rather than dispose() keeps the container usable, so a later attachView can add a
     * new subscription.
     */
    private var disposables = CompositeDisposable()

    /**
     * Both flags are read once at construction, so a change to the feature setting does not reach
     * an existing presenter.
     */
    private val shiftBreaksEnabled = featureRouter.isUnpaidBreaksEnabled()

    private val absencesEnabled = featureRouter.isAbsencesEnabled()

    /**
     * Replaced on each refresh. It is read by the choose-employee filter and by SortableUserTime
     * while it sorts.
     */
    internal var users: List<User> = emptyList()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.defaultScope()
        listenForEvents()
        // A view attached again after detachView gets the cached state; only the first attach
        // loads data.
        if (state !is ViewState.InitialState) {
            updateState(state)
        } else {
            refreshDataInternal(true)
        }
    }

    override fun detachView() {
        this.view = null
        disposables.clear()
    }

    override fun saveState(outState: Bundle) {

    }

    private fun listenForEvents() {
        // A bottom sheet opens only while the state is DataState and the tapped item has no
        // absence. Closing stores the new state without rendering, so the cleared sheet shows only
        // on a later render.
        disposables.add(RxBus2.toObservable().subscribe {
            when (it) {
                is ShowBottomSheetEvent -> {
                    (state as? EmployeeActivityListViewState.DataState)?.let { state ->
                        if (it.item.absence == null) {
                            updateState(
                                state.copy(bottomSheetState = EmployeeActivityListViewState.BottomSheetState(it.item))
                            )
                        }
                    }
                }
                is CloseEmployeeActivityBottomSheetEvent -> {
                    (state as? EmployeeActivityListViewState.DataState)?.let { state ->
                        this.state = state.copy(bottomSheetState = null)
                    }
                }
            }
        })
    }


    fun onRequestCodeRefresh() {
        refreshDataInternal()
    }

    fun onSwipeRefresh() {
        refreshDataInternal()
    }

    fun onClockInOrOutOtherUsersButtonClicked() {
        // Salaried or shareholder users are always excluded. For a supervisor with locations [1,
        // 2], an EMPLOYEE at [2, 5] shares location 2 and is kept. An employee with null locations
        // gives null, which is not == true, so they are dropped.
        val filteredEmployees = users.filter { employee ->
            !featureRouter.isSalariedOrShareholder(employee) && when {
                currentUser.role == User.Role.ADMIN -> true
                // Managers get everyone except admins, including other managers.
                currentUser.canManage() -> employee.role != User.Role.ADMIN
                // supervisors only get employees sharing one of their locations
                else -> currentUser.canSupervise() && !employee.canManage()
                        && (employee.canSupervise()
                        || employee.role.hasPermission(
                    User.Role.EMPLOYEE)
                        )
                        && employee.locations
                    ?.intersect((currentUser.locations ?: emptyList()).toSet())
                    ?.isNotEmpty() == true
            }
        }
        // Only ids are passed; the view resolves them back to users.
        view?.render(EmployeeActivityListViewState.ShowChooseEmployeeView(userIds = filteredEmployees.map { it.id }))
    }

    fun onClockInOrOutOtherUserChosen(user: User) {
        scope.launch {
            withContext(contextProvider.main) {
                view?.render(ViewState.LoadingState.ActionLoadingState)
            }
            try {
                // A user with no location ids skips the repository call. Of the fetched locations,
                // only those whose deleted flag equals false remain.
                val activeUserLocations = (user.locations ?: emptyList())
                    .takeIf {
                        it.isNotEmpty()
                    }?.let {
                        locationsRepository
                            .getLocationsById(user.locations ?: emptyList())
                    }
                    ?.filter {
                        it.deleted == false
                    }
                    ?: emptyList()
                // With no active location the punch state is never requested.
                if (activeUserLocations.isEmpty()) {
                    withContext(contextProvider.main) {
                        view?.render(EmployeeActivityListViewState.ShowUserHasNoSchedulesAlert(user))
                    }
                } else {
                    val request = PunchStateQueryBuilder().userId(user.id)
                    val punchState = punchStateRepository.getPunchState(request)
                    withContext(contextProvider.main) {
                        view?.render(
                            if (punchState.canClockIn()) {
                                EmployeeActivityListViewState.ShowUserClockInView(user)
                            } else {
                                EmployeeActivityListViewState.ShowUserClockOutView(user)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.d(e, "failed to load punch state")
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(e))
                }
            }
        }
    }

    /**
     * Each loader catches its own failure and returns an empty list. A failing source therefore
     * gives a partial list or ShowNoData, never an error state.
     */
    private fun refreshDataInternal(isInitialRefresh: Boolean = false) {
        scope.launch {
            val loadingState = if (isInitialRefresh) {
                ViewState.LoadingState.InitialLoadingState
            } else {
                ViewState.LoadingState.ActionLoadingState
            }
            withContext(contextProvider.main) {
                view?.render(loadingState)
            }
            // `users` must be set before buildDataList sorts the time entries, because
            // SortableUserTime's comparator reads this field.
            users = getDeferredUsersAsync().await()
            val breaks = getDeferredBreaksAsync().await()
            val shifts = getDeferredShiftsAsync().await()
                .map { SortableShift(it) }
            val times = getDeferredTimesAsync().await()
                .map { SortableUserTime(it) }
            val userList = users
            val absences = getDeferredAbsencesAsync().await()
                .map { SortableAbsence(it) }
            val dataList = buildDataList(breaks, shifts, times, userList, absences)
            // An empty result becomes ShowNoData, so the view can tell "nothing today" from data.
            val state = if (dataList.isNotEmpty()) {
                EmployeeActivityListViewState.DataState(dataList)
            } else {
                EmployeeActivityListViewState.ShowNoData
            }
            withContext(contextProvider.main) {
                updateState(state)
            }
        }
    }

    /**
     * The window spans one day on each side of now and ends 500 ms early. At 10:00 it runs from
     * yesterday 10:00 to tomorrow 09:59:59.5.
     */
    private suspend fun getDeferredBreaksAsync() = scope.async {
        try {
            if (!shiftBreaksEnabled) {
                emptyList()
            } else {
                val now = LocalDateTime().toDateTime()
                shiftBreaksRepository.listShiftBreaks(
                    ShiftBreaksQueryBuilder.Read()
                        .startTime(now.minusDays(1))
                        .endTime(now.plusDays(1).minusMillis(500))
                )
            }
        } catch (t: Throwable) {
            Timber.d(t, "failed to load breaks")
            emptyList()
        }
    }

    private suspend fun buildDataList(
        breaks: List<ShiftBreakVM>,
        shifts: List<SortableShift>,
        times: List<SortableUserTime>,
        users: List<User>,
        absences: List<SortableAbsence>
    ): List<EmployeeActivityListItem> {
        // Time entries are keyed by their shiftId; if two entries share one, the later one wins.
        // Shifts that already have a time entry are dropped in favour of that entry.
        val timeIdToTime = times.associateBy { it.userTime.shiftId }
        // Only used for containsKey, so an open entry with any break counts as on break.
        val timeIdToBreak = breaks.associateBy { it.timeId }
        val adjustedShifts = shifts.filter { shift ->
            !shift.shift.isOpenShift() && !timeIdToTime.contains(shift.shift.id)
        }
        // The three groups are each sorted and then joined, not merged. If the current user can
        // neither supervise nor manage, the filter empties the whole list.
        val allData = (adjustedShifts.sorted() + times.sorted() + absences.sorted())
            .filter {
                currentUser.canSupervise() || currentUser.canManage()
            }

        val finalizedUserActivityList = ArrayList<EmployeeActivityListItem>()

        allData.forEach {
            val item = when(it) {
                is SortableShift -> {
                    val startTime = it.shift.startDateTime
                    // With attendanceAlertEmployee = 10 and a 09:00 start, at 09:15 the gap is 15
                    // ≥ 10, giving MISSED_CLOCK_IN. A null start or a future start gives
                    // SCHEDULED_LATER.
                    val status = if (startTime?.isBeforeNow == true
                        && Minutes.minutesBetween(startTime, DateTime.now()).minutes >= account.attendanceAlertEmployee
                    ) {
                        EmployeeActivityListItem.Status.MISSED_CLOCK_IN
                    } else {
                        EmployeeActivityListItem.Status.SCHEDULED_LATER
                    }
                    EmployeeActivityListItem(
                        user = users.firstOrNull { user -> user.id == it.shift.userId },
                        shift = it.shift,
                        status = status
                    )
                }
                is SortableUserTime -> {
                    // Only the weekday is compared, which within the ±24 h window separates today
                    // from yesterday. An ended entry that started yesterday becomes DEFAULT and is
                    // dropped.
                    val status= if (it.userTime.endTime != null
                        && it.userTime.startTime?.dayOfWeek == DateTime.now().dayOfWeek
                    ) {
                        EmployeeActivityListItem.Status.ALREADY_WORKED
                    } else if (it.userTime.endTime == null
                        && timeIdToBreak.containsKey(it.userTime.id)
                    ) {
                        EmployeeActivityListItem.Status.ON_BREAK
                    } else if (it.userTime.endTime == null) {
                        EmployeeActivityListItem.Status.CLOCKED_IN
                    } else {
                        EmployeeActivityListItem.Status.DEFAULT
                    }
                    if (status != EmployeeActivityListItem.Status.DEFAULT) {
                        EmployeeActivityListItem(
                            user = users.firstOrNull { user -> user.id == it.userTime.userId },
                            time = it.userTime,
                            status = status
                        )
                    } else {
                        null
                    }
                }
                is SortableAbsence -> {
                    // An absence is kept only when its shift belongs to the absent user.
                    if (it.absence.shift != null && (it.absence.shift?.userId == it.absence.userId)) {
                        val status = EmployeeActivityListItem.Status.ABSENT
                        EmployeeActivityListItem(
                            user = it.absence.user?.toLegacyUser(),
                            absence = it.absence,
                            status = status
                        )
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }

            // a user with several entries keeps only the most relevant one
            if (item?.user != null) {
                // Collects every item already kept for this user, not just the first.
                val firstFoundDuplicateUser = finalizedUserActivityList.filter { filtered -> filtered.user?.id == item.user?.id }
                if (firstFoundDuplicateUser.isNotEmpty()) {
                    val userAlreadyClockedInItem = firstFoundDuplicateUser.firstOrNull { it.status == EmployeeActivityListItem.Status.ALREADY_WORKED }
                    val scheduledLaterOrMissedClockedInItems = firstFoundDuplicateUser.filter { it.status == EmployeeActivityListItem.Status.SCHEDULED_LATER || it.status == EmployeeActivityListItem.Status.MISSED_CLOCK_IN }
                    // An absence removes the user's scheduled or missed shift items. It is added
                    // in their place only when attendance notices are off.
                    if (scheduledLaterOrMissedClockedInItems.isNotEmpty() && item.status == EmployeeActivityListItem.Status.ABSENT) {
                        finalizedUserActivityList.removeAll(scheduledLaterOrMissedClockedInItems)
                        if (!featureRouter.isDashboardAttendanceNoticesEnabled()) {
                            finalizedUserActivityList.add(item)
                        }
                    } else if (userAlreadyClockedInItem != null) {
                        // An ALREADY_WORKED item is replaced by the newer item for the same user.
                        finalizedUserActivityList.remove(userAlreadyClockedInItem)
                        finalizedUserActivityList.add(item)
                    } else {
                        // Otherwise the item is appended, so one user can end with several rows.
                        finalizedUserActivityList.add(item)
                    }
                } else {
                    // With attendance notices on, a user's first item is skipped if it is
                    // MISSED_CLOCK_IN or ABSENT.
                    if (!featureRouter.isDashboardAttendanceNoticesEnabled()) {
                        finalizedUserActivityList.add(item)
                    } else if (item.status != EmployeeActivityListItem.Status.MISSED_CLOCK_IN
                        && item.status != EmployeeActivityListItem.Status.ABSENT) {
                        finalizedUserActivityList.add(item)
                    }
                }
            }
        }

        // sortedBy is stable, so items with the same status keep their order from allData.
        return finalizedUserActivityList.sortedBy { it.status.value }
    }

    /**
     * A null id matches no user and yields null.
     */
    private fun getUserOrNull(userList: List<User>, id: Long?): User? {
        return userList.firstOrNull { id != null && it.id == id }
    }

    /**
     * Covers today from midnight for 24 hours and bypasses the cache. Accounts without scheduling
     * get no shifts.
     */
    private suspend fun getDeferredShiftsAsync() = scope.async {
        try {
            if (!account.hasScheduling()) {
                emptyList()
            } else {
                val now =  LocalDateTime().toDateTime()
                shiftsRepository.listShifts(
                    ShiftsRequestBuilder()
                        .startDate(now.withTimeAtStartOfDay())
                        .endDate(now.withTimeAtStartOfDay().plusHours(24)),
                    forceRefresh = true
                )
            }
        } catch (t: Throwable) {
            Timber.d(t, "failed to load shifts")
            emptyList<ShiftViewModel>()
        }
    }

    /**
     * blockingGet holds the coroutine's thread until the request finishes. Any failure yields an
     * empty list.
     */
    private suspend fun getDeferredTimesAsync() = scope.async {
        try {
            val now = LocalDateTime().toDateTime()
            timesRepository.listTimesSingle(
                queryMap = queryMapForTimes(
                    startDate = now.minusHours(24),
                    endDate = now.plusHours(24)
                ),
                forceRefresh = true
            ).blockingGet()
        } catch (t: Throwable) {
            Timber.d(t, "failed to load times")
            emptyList<UserTimeVM>()
        }
    }

    private suspend fun getDeferredUsersAsync() = scope.async {
        try {
            // && binds tighter than ||, so admins and managers get every user. Supervisors get
            // only users who cannot supervise, and any other role gets none.
            usersRepository.listAllUsersSingle(true).blockingGet().filter {
                currentUser.role == User.Role.ADMIN
                        || currentUser.role == User.Role.MANAGER
                        || currentUser.role == User.Role.SUPERVISOR
                        && !it.canSupervise()
            }
        } catch (t: Throwable) {
            Timber.d(t, "failed to load users")
            emptyList<User>()
        }
    }

    /**
     * Today from midnight for 24 hours. forceRefresh is false here, unlike shifts and times, so
     * cached absences may be returned.
     */
    private suspend fun getDeferredAbsencesAsync() = scope.async {
        try {
            val startDate = DateTime.now().withTimeAtStartOfDay()
            if (!absencesEnabled) {
                emptyList()
            } else {
                absencesRepository.listAbsences(
                    start = startDate,
                    end = startDate.plusHours(24),
                    forceRefresh = false
                )
            }
        } catch (t: Throwable) {
            Timber.e(t, "failed to load absences")
            emptyList()
        }
    }

    /**
     * Renders before caching, so `state` always matches what the view was last given through this
     * path.
     */
    private fun updateState(state: ViewState) {
        view?.render(state)
        this.state = state
    }

    /**
     * Orders by start time, then by the user's full name. compareValuesBy puts null keys first.
     */
    private inner class SortableShift(val shift: ShiftViewModel) : Comparable<SortableShift> {
        override fun compareTo(other: SortableShift) = compareValuesBy(
            this,
            other,
            { it.shift.startDateTime },
            {
                it.shift.user?.fullName
            }
        )
    }

    private inner class SortableAbsence(val absence: AbsenceViewModel) : Comparable<SortableAbsence> {
        override fun compareTo(other: SortableAbsence) = compareValuesBy(
            this,
            other,
            { it.absence.shiftStartTime },
            {
                it.absence.user?.fullName
            }
        )
    }

    /**
     * The name comes from the presenter's current `users` at compare time, so the order depends on
     * the last users load.
     */
    private inner class SortableUserTime(val userTime: UserTimeVM) : Comparable<SortableUserTime> {
        override fun compareTo(other: SortableUserTime) = compareValuesBy(
            this,
            other,
            { it.userTime.startTime },
            {
                getUserOrNull(users, it.userTime.userId)?.fullName
            }
        )
    }

}
