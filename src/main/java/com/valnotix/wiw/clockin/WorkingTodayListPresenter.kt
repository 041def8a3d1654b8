/*
 * Builds a list of who is working today for a supervising or managing user, and lets that user
 * open a clock-in or clock-out view for someone else. Each refresh loads users, unpaid breaks,
 * today's shifts and recent time entries as async jobs on the presenter's scope. It then merges
 * them into one status row per user and renders either a data state or a no-data state. Every
 * loader logs its failure and returns an empty list, so an outage gives fewer rows rather than an
 * error. attachView must run first because it creates the scope, and detachView cancels that scope
 * and drops the view.
 */
package com.valnotix.wiw.clockin

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.queryMapForTimes
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.clockin.WorkingTodayListViewState.DataState
import com.valnotix.wiw.clockin.WorkingTodayListViewState.ShowChooseEmployeeView
import com.valnotix.wiw.clockin.WorkingTodayListViewState.ShowNoData
import com.valnotix.wiw.clockin.WorkingTodayListViewState.ShowUserClockInView
import com.valnotix.wiw.clockin.WorkingTodayListViewState.ShowUserClockOutView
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
import com.cynovio.core.util.ui.ViewState.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.Minutes
import timber.log.Timber

@OpenForTesting
class WorkingTodayListPresenter(
    private val punchStateRepository: PunchStateRepository,
    private val shiftsRepository: ShiftsRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val timesRepository: TimesRepository,
    private val usersRepository: UsersRepository,
    val account: Account,
    val currentUser: User,
    featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) {

    /**
     * Assigned only in attachView, so a refresh or user choice before the first attach throws
     * because the property is not initialised; each later attach replaces the cancelled scope with
     * a fresh one.
     */
    internal lateinit var scope: CoroutineScope
    internal var view: RenderableView? = null
    /**
     * Only updateState writes this, so just DataState or ShowNoData from a refresh is kept;
     * loading, error, chooser and clock views are rendered without being stored.
     */
    internal var state: ViewState = ViewState.InitialState

    /**
     * Read once at construction, so a change in the feature flag takes effect only in a new
     * presenter.
     */
    private val shiftBreaksEnabled: Boolean = featureRouter.isUnpaidBreaksEnabled()
    /**
     * Cached from the last refresh; before the first refresh finishes it is empty, and the
     * employee chooser then receives no ids.
     */
    internal var users: List<User> = listOf()

    fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.defaultScope()
        // After a view is recreated with a DataState kept, the list is rendered again at once with
        // no reload; only InitialState starts a load, shown with InitialLoadingState.
        if (state !is ViewState.InitialState) {
            updateState(state)
        } else {
            refreshDataInternal(isInitialRefresh = true)
        }
    }

    fun detachView() {
        view = null
        // Cancelling stops any in-flight refresh or punch-state load; their later renders would
        // target a null view anyway.
        scope.cancel("view detached")
    }

    fun onRequestCodeRefresh() {
        refreshDataInternal()
    }

    fun onSwipeRefresh() {
        refreshDataInternal()
    }

    fun onClockInOrOutOtherUsersButtonClicked() {
        // Admins see everyone, and managers see all non-admins. Supervisors see users who cannot
        // manage, who supervise or hold employee permission, and who share a location. Example:
        // supervisor at {1,2} and employee at {2,3} intersect in {2}, so that employee is listed.
        // Any other role gets an empty list.
        val filteredUsers = this.users.filter {
            when {
                currentUser.role == User.Role.ADMIN -> true
                currentUser.canManage() -> it.role != User.Role.ADMIN
                currentUser.canSupervise() -> (!it.canManage()
                        && (it.canSupervise()
                        || it.role.hasPermission(User.Role.EMPLOYEE))
                        && it.locations.orEmpty().intersect(currentUser.locations.orEmpty()).isNotEmpty())
                else -> false
            }
        }.map { it.id }
        // Rendered directly rather than through updateState, so reattaching restores the list, not
        // the chooser.
        view?.render(ShowChooseEmployeeView(filteredUsers))
    }

    fun onClockInOrOutOtherUserChosen(user: User) {
        scope.launch {
            withContext(contextProvider.main) {
                view?.render(LoadingState.ActionLoadingState)
            }

            val query = PunchStateQueryBuilder().userId(user.id)

            val punchState = try {
                punchStateRepository.getPunchState(query)
            } catch (e: Exception) {
                Timber.d(e, "failed to load punch state")
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(e))
                }
                // Leaves only this coroutine after the error is shown, so no clock view follows a
                // failed load.
                return@launch
            }
            // Any punch state that does not allow clocking in is treated as clocked in and opens
            // the clock-out view.
            val newState = if (punchState.canClockIn()) {
                ShowUserClockInView(user)
            } else {
                ShowUserClockOutView(user)
            }
            withContext(contextProvider.main) {
                view?.render(newState)
            }
        }
    }

    private fun refreshDataInternal(isInitialRefresh: Boolean = false) {
        scope.launch {
            val loadingState = if(isInitialRefresh) LoadingState.InitialLoadingState else LoadingState.ActionLoadingState
            withContext(contextProvider.main) {
                view?.render(loadingState)
            }

            // Each async job starts only when its function is called, just before its await, so
            // the four loads run one after another. The users field is updated before the other
            // three loads finish.
            users = getDeferredUsersAsync().await()
            val breaks = getDeferredBreaksAsync().await()
            val shifts = getDeferredShiftsAsync().await()
            val times = getDeferredTimesAsync().await()

            val list = buildDataList(breaks, shifts, times, users)
            val viewState =
                if (list.isNotEmpty())
                    DataState(list)
                else
                    ShowNoData
            withContext(contextProvider.main) {
                updateState(viewState)
            }
        }
    }

    private suspend fun buildDataList(
        breaks: List<ShiftBreakVM>,
        shifts: List<ShiftViewModel>,
        times: List<UserTimeVM>,
        users: List<User>
    ): List<WorkingTodayListItem> {
        // associateBy keeps the last entry for a repeated key; both maps are used only for key
        // lookups.
        val timesMap = times.associateBy({ it.shiftId }, { it })
        val breaksMap = breaks.associateBy({ it.timeId }, { it })

        // Keeps shifts that are not open shifts and that no time entry points to, so a shift
        // already punched shows through its time entry instead.
        val openShifts = shifts.filter { !it.isOpenShift() && !timesMap.containsKey(it.id) }

        // The filter ignores the item, so the list is either kept whole or emptied when the
        // current user neither supervises nor manages. sortedBy puts null start times first.
        val itemsList = openShifts.plus(times)
            .filter { currentUser.canSupervise() || currentUser.canManage() }
            .sortedBy {
                when (it) {
                    is ShiftViewModel -> it.startDateTime
                    is UserTimeVM -> it.startTime
                    else -> null
                }
            }

        val finalList = mutableListOf<WorkingTodayListItem>()

        itemsList.forEach { item ->
            val mappedItem = when (item) {
                is ShiftViewModel -> {
                    val status = item.startDateTime.let {
                        // Example: with attendanceAlertEmployee at 15, a shift that started 20
                        // minutes ago gives 20 >= 15 and is MISSED_CLOCK_IN. A start 10 minutes
                        // ago, a future start or no start stays SCHEDULED_LATER.
                        if (it?.isBeforeNow == true && Minutes.minutesBetween(it, DateTime.now()).minutes >= account.attendanceAlertEmployee) {
                            WorkingTodayListItem.Status.MISSED_CLOCK_IN
                        } else {
                            WorkingTodayListItem.Status.SCHEDULED_LATER
                        }
                    }
                    WorkingTodayListItem(
                        user = users.firstOrNull { it.id == item.userId },
                        status = status,
                        shift = item
                    )
                }
                is UserTimeVM -> {
                    // Display AlreadyWorked if we have an endTime and the punch was today
                    val status = if (item.endTime != null && item.startTime?.dayOfWeek == DateTime.now().dayOfWeek) {
                        // The check compares weekdays, so a finished entry from yesterday within
                        // the 24-hour window has another weekday and falls through to DEFAULT.
                        WorkingTodayListItem.Status.ALREADY_WORKED
                    }
                    // Display OnBreak if we have a shiftBreak associated with userTime with no endTime
                    else if (item.endTime == null && breaksMap.containsKey(item.id)) {
                        WorkingTodayListItem.Status.ON_BREAK
                    }
                    // Display ClockedIn if we have an userTime with no endTime
                    else if (item.endTime == null) {
                        WorkingTodayListItem.Status.CLOCKED_IN
                    } else {
                        WorkingTodayListItem.Status.DEFAULT
                    }

                    // DEFAULT entries map to null and are skipped below.
                    if (status != WorkingTodayListItem.Status.DEFAULT) {
                        WorkingTodayListItem(
                            user = users.firstOrNull { it.id == item.userId },
                            status = status,
                            time = item
                        )
                    } else {
                        null
                    }
                }
                else -> null
            }

            // Rows whose user is missing from the loaded users list are dropped, so users removed
            // by the role filter in getDeferredUsersAsync never appear.
            if (mappedItem?.user != null) {
                // Check if have we already this user in the list
                val existingUserItem = finalList.filter { it.user?.id == mappedItem.user?.id }
                // Example: a morning entry gives ALREADY_WORKED, then a later entry for the same
                // user gives CLOCKED_IN. Because items are sorted by start, the later row replaces
                // the finished one. Other statuses are never removed, so one user can still have
                // several rows.
                val existingUserItemAlreadyWorked = existingUserItem.firstOrNull { it.status == WorkingTodayListItem.Status.ALREADY_WORKED }

                // If this user already has an "already worked" item in the list,
                // drop it so the newer item takes its place.
                if (existingUserItemAlreadyWorked != null) {
                    finalList.remove(existingUserItemAlreadyWorked)
                }
                finalList.add(mappedItem)
            }
        }

        return finalList
    }

    /**
     * Runs only when the account has scheduling and covers local midnight today to midnight
     * tonight; any failure yields an empty list.
     */
    private suspend fun getDeferredShiftsAsync(): Deferred<List<ShiftViewModel>> = scope.async {
        try {
            if (account.hasScheduling()) {
                val now = LocalDateTime().toDateTime()
                shiftsRepository.listShifts(
                    ShiftsRequestBuilder()
                        .startDate(now.withTimeAtStartOfDay())
                        .endDate(
                            now.withTimeAtStartOfDay().plusHours(24)
                        ), true
                )
            } else {
                listOf()
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "failed to load shifts")
            listOf()
        }
    }

    /**
     * Covers one day either side of now, ending 500 ms short of a full day ahead.
     */
    private suspend fun getDeferredBreaksAsync(): Deferred<List<ShiftBreakVM>> = scope.async {
        try {
            if (shiftBreaksEnabled) {
                val now = LocalDateTime().toDateTime()
                shiftBreaksRepository.listShiftBreaks(
                    ShiftBreaksQueryBuilder.Read().startTime(
                        now.minusDays(1)
                    ).endTime(
                        now.plusDays(1).minusMillis(500)
                    )
                )
            } else {
                listOf()
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "failed to load breaks")
            listOf()
        }
    }

    private suspend fun getDeferredUsersAsync(): Deferred<List<User>> = scope.async {
        try {
            // blockingGet holds the scope's thread until the users arrive. && binds tighter than
            // ||, so admins keep everyone, managers keep users who cannot manage, supervisors keep
            // users who cannot supervise, and any other role keeps none.
            usersRepository.listAllUsersSingle(true).blockingGet().filter {
                currentUser.role == User.Role.ADMIN ||
                currentUser.role == User.Role.MANAGER && !it.canManage() ||
                currentUser.role == User.Role.SUPERVISOR && !it.canSupervise()
            }
        }  catch (throwable: Throwable) {
            Timber.d(throwable, "failed to load users")
            listOf()
        }
    }

    private suspend fun getDeferredTimesAsync(): Deferred<List<UserTimeVM>> = scope.async {
        try {
            val now = LocalDateTime().toDateTime()
            // Covers 24 hours either side of now, so entries from late yesterday are included and
            // then judged by the weekday check above.
            val queryMap = queryMapForTimes(
                null,
                now.minusHours(24),
                now.plusHours(24),
                false
            )
            timesRepository.listTimes(queryMap, true)
        } catch (throwable: Throwable) {
            Timber.d(throwable, "failed to load times")
            listOf()
        }
    }

    /**
     * The view is rendered before the state is stored; with no view attached, the state is still
     * stored for the next attach.
     */
    private fun updateState(state: ViewState) {
        view?.render(state)
        this.state = state
    }

    /**
     * Nothing is written to outState, so the kept state lasts only as long as this presenter
     * instance.
     */
    fun saveState(outState: Bundle) {
    }

}
