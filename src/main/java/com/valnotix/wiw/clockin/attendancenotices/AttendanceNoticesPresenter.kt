/*
 * Loads today's attendance notices and the users the current user may clock in or out, and turns
 * them into view states for a renderable view. attachView starts a load only while the state is
 * still the initial loading state; any other state is rendered again. A load fetches the notices,
 * then fetches and awaits the users, whose errors are swallowed. It publishes the sorted notices
 * on the main context and keeps the users for the clock-others flow. Choosing another user fetches
 * that user's non-deleted locations and punch state to decide which alert or view to render.
 */
package com.valnotix.wiw.clockin.attendancenotices

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.hasPermission
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AttendanceNoticesPresenter(
    private val featureRouter: FeatureRouter,
    private val attendanceNoticesRepository: AttendanceNoticesRepository,
    private val usersRepository: UsersRepository,
    private val locationsRepository: LocationsRepository,
    private val punchStateRepository: PunchStateRepository,
    val account: Account,
    val currentUser: User,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    private val disposables = CompositeDisposable()
    /**
     * Starts empty and is replaced only after a successful load, so a failed refresh keeps the
     * previous list.
     */
    internal var users: List<User> = emptyList()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Any state other than the initial loading one is rendered again without a fetch.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            loadNotices()
        } else {
            updateState(state)
        }
    }

    /**
     * forceRefresh goes to the repository; showLoading false lets swipe refresh keep its own
     * action spinner instead of the initial loader.
     */
    private fun loadNotices(forceRefresh: Boolean = false, showLoading: Boolean = true) {
        if (showLoading) {
            view?.render(ViewState.LoadingState.InitialLoadingState)
        }

        scope.launch {
            // The users request starts only after the notices arrive, so the fetches run one after
            // the other. A notices failure skips the users fetch, while a users failure just
            // yields an empty list.
            Result.runCatching {
                val notices =
                    attendanceNoticesRepository.getAttendanceNoticesForToday(forceRefresh)
                val users = getDeferredUsersAsync().await()
                Pair(notices, users)
            }
                .onFailure { Timber.e(it, "Error fetching attendance notices.") }
                .onSuccess { (notices, users) ->
                    buildDataList(notices)
                    // Stored after the data state has been published.
                    this@AttendanceNoticesPresenter.users = users
                }
                .onFailure { throwable ->
                    withContext(contextProvider.main) {
                        // The first onFailure only logs; this one switches to the main context
                        // because the block runs on the scope's context.
                        updateState(ViewState.ErrorState(throwable))
                    }
                }
        }
    }

    fun onSwipeRefresh() {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        // The action spinner is rendered above, so the full-screen loader is suppressed here.
        loadNotices(forceRefresh = true, showLoading = false)
    }

    fun onClockInOrOutOtherUsersButtonClicked() {
        // Narrows the role-filtered list from getDeferredUsersAsync further. Example: a supervisor
        // at locations [1, 2] can choose a non-managing employee at [2]. A user with null
        // locations gets an empty intersection and is excluded.
        val eligibleUsers = users.filter {
            !featureRouter.isSalariedOrShareholder(it) && // clock others is only for timesheet employees
                    // Admin has access to all users
                    (currentUser.role == User.Role.ADMIN ||
                            if (currentUser.canManage()) {
                                // Manager can clock user as long as user is not admin
                                it.role != User.Role.ADMIN
                            } else {
                                // Supervisor can clock user if:
                                //      1) He shares same locations with user, and
                                //      2) User can't manage, and can supervise or has employee permission
                                currentUser.canSupervise() && !it.canManage() && (it.canSupervise() || it.role.hasPermission(User.Role.EMPLOYEE))
                                        && it.locations?.intersect((currentUser.locations ?: emptyList()).toSet()).orEmpty().isNotEmpty()
                            })
        }
        // Only ids are sent; the view resolves the chosen user.
        view?.render(ShowChooseEmployeeView(eligibleUsers.map { it.id }))
    }

    fun onClockInOrOutOtherUserChosen(user: User) {
        scope.launch {
            withContext(contextProvider.main) {
                view?.render(ViewState.LoadingState.ActionLoadingState)
            }
            // A failed location or punch state fetch ends the spinner with the error shown.
            Result.runCatching {
                // Fetch user schedule
                val schedules: List<LocationViewModel> =
                    if (user.locations.isNullOrEmpty()) {
                        // A user with no locations skips the repository call and gets the
                        // no-schedules alert.
                        emptyList()
                    } else {
                        // deleted == false drops locations whose flag is true or null.
                        locationsRepository.getLocationsById(user.locations ?: emptyList()).filter { it.deleted == false }
                    }

                // With no active locations the punch state is never fetched.
                if (schedules.isEmpty()) {
                    withContext(contextProvider.main) { view?.render(ShowUserHasNoSchedulesAlert(user)) }
                } else {
                    // Fetch user punch state
                    val punchStateQuery = PunchStateQueryBuilder().userId(user.id)
                    val punchState = punchStateRepository.getPunchState(punchStateQuery)
                    // canClockIn picks the clock-in view; any other punch state shows clock-out.
                    if (punchState.canClockIn()) {
                        withContext(contextProvider.main) { view?.render(ShowUserClockInView(user)) }
                    } else {
                        withContext(contextProvider.main) { view?.render(ShowUserClockOutView(user)) }
                    }
                }
            }.onFailure { throwable ->
                withContext(contextProvider.main) { view?.render(ViewState.ErrorState(throwable)) }
            }

        }
    }

    /**
     * blockingGet blocks the scope's thread until the list arrives. Admins and managers keep every
     * user and supervisors keep only users who can't supervise. Any other role gets an empty list.
     * Errors are logged at debug level and become an empty list.
     */
    private suspend fun getDeferredUsersAsync(): Deferred<List<User>> = scope.async {
        Result.runCatching {
            usersRepository.listAllUsersSingle(true).blockingGet()
                //Remove users that the current user cannot clock in/out
                .filter {
                    currentUser.role == User.Role.ADMIN || // Admin has access to all users
                            currentUser.role == User.Role.MANAGER || // Manager can clock-in/out everyone
                            (currentUser.role == User.Role.SUPERVISOR && !it.canSupervise()) // Supervisor can clock users who can't supervise
                }
        }.onFailure { throwable ->
            Timber.d(throwable, "failed to load users")
        }.getOrDefault(emptyList())
    }

    private suspend fun buildDataList(notices: List<AttendanceNoticeVM>) {
        // sortedBy is stable, so notices with equal sortOrder keep repository order.
        val sortedNotices = notices.sortedBy { it.code.sortOrder }
        withContext(contextProvider.main) {
            updateState(AttendanceNoticesDataState(sortedNotices))
        }
    }

    fun trackAttendanceNoticesShown() {
        analyticsDispatcher.trackAttendanceNoticesSelect()
    }

    fun trackClockOthersClicked() {
        analyticsDispatcher.trackAttendanceNoticeClockOthersShown()
    }

    /**
     * Sends the same event as trackAttendanceNoticesShown.
     */
    fun trackMoreIconClicked() {
        analyticsDispatcher.trackAttendanceNoticesSelect()
    }

}
