/*
 * Loads and shows the detail of either one timesheet entry or one time-off request, and handles
 * deleting or editing that entry. attachView restores the ids from a saved bundle, then either
 * starts a load or re-renders the state it already holds. refreshData takes the time path when
 * timeId is positive and the request path otherwise; it builds a TimesheetDetailStateModel on the
 * IO context and sends a DataState or an error state back on the main context. The stored state is
 * shared by loading, the menu visibility checks and the click handlers, which only act while it is
 * a DataState. scope is set by attachView, so attachView must run before any load or delete.
 */
package com.valnotix.wiw.attendance.timesheets.read

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.attendance.PunchesRepository
import com.valnotix.wiw.attendance.canAddOrEditTimesheetEntries
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.model.TimesheetDetailStateModel
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksQueryBuilder
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getCurrencySymbol
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.punches.PunchType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

class TimesheetDetailPresenter(
    private val locationsRepository: LocationsRepository,
    private val payrollRepository: PayrollRepository,
    private val positionsRepository: PositionsRepository,
    private val punchesRepository: PunchesRepository,
    private val requestsRepository: RequestsRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val sitesRepository: SitesRepository,
    private val timesRepository: TimesRepository,
    private val usersRepository: UsersRepository,
    private val currentUser: User,
    private val account: Account,
    appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    /**
     * Used only for the debug log written when neither id is valid.
     */
    private val logtag = TimesheetDetailPresenter::class.java.simpleName

    /**
     * Nullable so detachView can drop the view; every render goes through a safe call, so results
     * that arrive after detach are discarded.
     */
    internal var view: RenderableView? = null
    /**
     * Starts as InitialLoadingState, which attachView treats as "nothing loaded yet". The
     * presenter keeps this value across detach and re-attach.
     */
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState
    /**
     * Accessing this before attachView throws UninitializedPropertyAccessException.
     */
    internal lateinit var scope: CoroutineScope

    /**
     * -1 means no payroll, and getStateModelForTime looks a payroll up only when this is above
     * zero.
     */
    internal var payrollId: Long = -1
    internal var payrollStart: DateTime? = null
    internal var payrollEnd: DateTime? = null
    /**
     * Null when there was no saved bundle and -1 when the bundle lacked the key; refreshData
     * rejects both because it requires a value above zero.
     */
    internal var requestId: Long? = null
    /**
     * Same null and -1 convention as requestId; getStateModelForTime also overwrites it with the
     * id of the loaded time.
     */
    internal var timeId: Long? = null
    /**
     * Read once at construction and copied into every DataState.
     */
    private val is24HourFormat: Boolean = appPreferences.is24HourTime()

    fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = coroutineContextProvider.defaultScope()
        payrollId = savedState?.getLong("com.valnotix.wiw.attendance.timesheets.read.detail.payrollId", -1L) ?: -1L
        requestId = savedState?.getLong("com.valnotix.wiw.attendance.timesheets.read.detail.key.requestId", -1L)
        timeId = savedState?.getLong("com.valnotix.wiw.attendance.timesheets.read.detail.key.timeId", -1L)
        // On the first attach the state is still InitialLoadingState, so a forced refresh runs. On
        // a later attach after data has loaded, the held DataState is re-rendered without any
        // network call.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> refreshData(true)
            else -> updateState(state)
        }
    }

    fun saveState(outState: Bundle) {
    }

    fun detachView() {
        view = null
    }

    fun onSwipeRefresh() {
        refreshData(forceRefresh = true)
    }

    fun onShouldRefresh() {
        refreshData(forceRefresh = true)
    }

    /**
     * Both action checks reduce to userCanEditEntry; they are false while loading or in an error.
     */
    fun isDeleteActionVisible() = when (state) {
        is TimesheetDetailViewState.DataState -> userCanEditEntry()
        else -> false
    }

    fun isEditActionVisible() = when (state) {
        is TimesheetDetailViewState.DataState -> userCanEditEntry()
        else -> false
    }

    fun areSitesEnabled() = featureRouter.isSitesEnabled()

    fun areTipsEnabled() = featureRouter.isTipsTrackingEnabled()

    fun isClockInOutOfPaidBreaksEnabled() = featureRouter.isClockInOutOfPaidBreaksEnabled()

    /**
     * Returns Unit in a DataState and null otherwise. The dialog is set through updateState so
     * that it is rendered as well as stored.
     */
    fun onDeleteClicked() = (state as? TimesheetDetailViewState.DataState)?.let {
        updateState(
            it.copy(
                modalState = TimesheetDetailViewState.ModalState.ConfirmDeleteDialog
            )
        )
        Unit
    }

    /**
     * Does not check the state; deleteTimesheetEntry only needs a non-null timeId.
     */
    fun onDeleteConfirmClicked() = deleteTimesheetEntry()

    /**
     * Does nothing unless timeId is set and the view is a TimesheetDetailActivity.
     */
    fun onEditClicked() = (state as? TimesheetDetailViewState.DataState)?.let { dataState ->
        timeId?.let { timeId ->
            val stateModel = dataState.timesheetDetailStateModel
            (view as? TimesheetDetailActivity)?.handleEditClicked(timeId, stateModel)
        }
        Unit
    }

    fun onDialogDismissed() = (state as? TimesheetDetailViewState.DataState)?.let {
        // Clears the modal only in the stored state, without rendering, so a later updateState or
        // re-attach will not show the dialog again.
        state = it.copy(
            modalState = null
        )
        Unit
    }

    private fun refreshData(forceRefresh: Boolean = false) {
        // Loading is rendered but not stored, so state keeps any earlier DataState while the
        // reload runs and the action checks still see it.
        view?.render(ViewState.LoadingState.InitialLoadingState)
        scope.launch {
            // Copied into locals so that the id tested and the id passed to the loader are the
            // same value.
            val timeId = this@TimesheetDetailPresenter.timeId
            val requestId = this@TimesheetDetailPresenter.requestId
            // Any exception from either loader becomes a displayed error, including the
            // IllegalArgumentException thrown for a missing request.
            val result = runCatching {
                when {
                    // timeId wins when both ids are positive.
                    timeId != null && timeId > 0L -> getStateModelForTime(timeId, forceRefresh)
                    requestId != null && requestId > 0L -> getStateModelForRequest(requestId, forceRefresh)
                    else -> null
                }
            }
            result.exceptionOrNull()?.let { displayError(it) }
            val model = result.getOrNull()
            // A success with a null model means neither id was valid. That case is only logged, so
            // the view stays on the loading render.
            when {
                result.isSuccess -> model?.let { displayData(model) }
                    ?: Timber.tag(logtag).d("invalid timeId or requestId, can't refresh timesheet detail")
            }
        }
    }

    private suspend fun getStateModelForTime(
        timeId: Long,
        forceRefresh: Boolean = false
    ): TimesheetDetailStateModel {
        // Runs on the IO context because blockingGet below blocks its thread.
        return withContext(coroutineContextProvider.IO) {
            // get user time object
            val time = rxSingle { timesRepository.getTime(timeId, forceRefresh = forceRefresh) }.blockingGet()
            val wiwTimeId = time.id
            val userId = time.userId
            val startTime = time.startTime
            val endTime = time.endTime

            // Stores the server's id so that a later edit or delete uses the loaded entry.
            this@TimesheetDetailPresenter.timeId = wiwTimeId

            val payroll = if (payrollId > 0) payrollRepository.getPayrollById(payrollId) else null
            // Breaks are limited to this user and this time.
            val breaks = this@TimesheetDetailPresenter.breaksForUser(userId, timeId = wiwTimeId)
            val locations = locationsRepository.listAllLocations(forceRefresh = forceRefresh)
            val positions = positionsRepository.listAllPositions(forceRefresh = forceRefresh)
            // Sites are fetched only for accounts with scheduling; otherwise the list is empty, so
            // site resolves to null.
            val sites = when (account.hasScheduling()) {
                true -> sitesRepository.listAllSites(forceRefresh)
                else -> emptyList()
            }
            val user = usersRepository.getUserById(userId = userId, forceRefresh = forceRefresh)
            // punchesForUser widens the range to whole days, so punches from other entries on the
            // same days can come back; they are filtered out below.
            val punches = this@TimesheetDetailPresenter.punchesForUser(
                userId = userId, start = startTime, end = endTime
            )

            Timber.v("punches: $punches")

            // Resolves each id against the fetched list; an id that is not found gives null.
            val location = locations.firstOrNull { it.id == time.locationId }
            val position = positions.firstOrNull { it.id == time.positionId }
            val site = sites.firstOrNull { it.id == time.siteId }
            val currencySymbol = account.getCurrencySymbol()
            val tips = time.tips
            val notes = time.notes
            // Only punches of the requested time count; the notes of the first IN punch become the
            // clock-in note and the notes of the first OUT punch the clock-out note.
            val punchInNote = punches
                .filter { it.timeId == timeId }
                .firstOrNull { it.type == PunchType.IN }
            val punchOutNote = punches
                .filter { it.timeId == timeId }
                .firstOrNull { it.type == PunchType.OUT }

            TimesheetDetailStateModel(
                timeId = time.id,
                payroll = payroll,
                user = user,
                start = startTime,
                end = endTime,
                roundedStart = time.roundedStartTime,
                roundedEnd = time.roundedEndTime,
                lengthHours = time.length,
                location = location,
                position = position,
                site = site,
                breaks = breaks,
                currency = currencySymbol,
                tips = tips,
                managerNote = notes,
                clockInNote = punchInNote?.notes,
                clockOutNote = punchOutNote?.notes
            )
        }
    }

    private suspend fun getStateModelForRequest(
        requestId: Long,
        forceRefresh: Boolean = false
    ): TimesheetDetailStateModel {
        return withContext(coroutineContextProvider.IO) {
            // A missing request throws, and refreshData shows the exception as ApiError.
            val timeOffRequest = requestsRepository.getTimeOffRequest(requestId = requestId)
                ?: throw IllegalArgumentException("couldn't get request for id=$requestId")
            // The user fetch is awaited when the model is built, so nothing else overlaps with it
            // here.
            val user = async {
                usersRepository.getUserById(
                    userId = timeOffRequest.userId,
                    forceRefresh = forceRefresh
                )
            }
            // Request models carry only dates, request and user; the non-null timeOffRequest makes
            // userCanEditEntry false.
            TimesheetDetailStateModel(
                start = timeOffRequest.startDate,
                end = timeOffRequest.endDate,
                timeOffRequest = timeOffRequest,
                user = user.await()
            )
        }
    }

    private suspend fun breaksForUser(userId: Long, timeId: Long? = null): List<ShiftBreakVM> {
        val query = ShiftBreaksQueryBuilder.Read()
            .userIds(listOf(userId))
            .also {
                // The time filter is added only when a timeId is given; otherwise all of the
                // user's breaks are queried.
                timeId?.let { timeId ->
                    it.timeIds(listOf(timeId))
                }
            }
        // Sorted by ascending id so the order does not depend on the repository.
        return shiftBreaksRepository.listShiftBreaks(query).sortedBy { it.id }
    }

    private suspend fun punchesForUser(
        userId: Long,
        start: DateTime? = null,
        end: DateTime? = null
    ): List<PunchVM> {
        val query = mutableMapOf<String, Any>("userId" to userId)
        // For example, a start at 14:30 becomes 00:00 of that day, and the end moves to the end of
        // its own day.
        start?.let { query["startTime"] = it.withTimeAtStartOfDay() }
        end?.let { query["endTime"] = it.withTimeAtEndOfDay() }
        return punchesRepository.getPunches(query)
    }

    /**
     * Editing is allowed only when the entry is not a request, its payroll is not closed and the
     * current user has permission for that user; if any of these fails, the result is false.
     */
    private fun userCanEditEntry(): Boolean = when (val currentState = state) {
        is TimesheetDetailViewState.DataState -> {
            val hasRequest = currentState.timesheetDetailStateModel.timeOffRequest != null
            val user = currentState.timesheetDetailStateModel.user
            val payroll = currentState.timesheetDetailStateModel.payroll
            // A missing payroll counts as open.
            val isPayrollClosed = payroll?.isClosed ?: false
            (hasRequest || isPayrollClosed || !currentUser.canAddOrEditTimesheetEntries(
                user, account, featureRouter.isRoleSettingsEnabled()
            )).not()
        }
        else -> false
    }

    private fun deleteTimesheetEntry() {
        scope.launch {
            // Without a timeId the delete silently does nothing.
            val timeId = timeId ?: return@launch
            // blockingAwait holds the coroutine's thread until the delete completes or fails.
            val result = runCatching { timesRepository.deleteTime(timeId).blockingAwait() }
            result.exceptionOrNull()
                ?.let { displayError(it) }

            // On success the stored state is left unchanged; only the activity is told about the
            // deletion.
            if (result.isSuccess) {
                onTimesheetEntryDeleted()
            }
        }
    }

    private suspend fun displayData(stateModel: TimesheetDetailStateModel) {
        // Switches to the main context because updateState renders to the view.
        withContext(coroutineContextProvider.getMain()) {
            val state = TimesheetDetailViewState.DataState(
                timesheetDetailStateModel = stateModel,
                currentUser = currentUser,
                account = account,
                is24HourFormat = is24HourFormat
            )
            updateState(state)
        }
    }

    private suspend fun displayError(error: Throwable) {
        withContext(coroutineContextProvider.getMain()) {
            // TimeoutException maps to Timeout and every other error to ApiError. The error is
            // rendered but not stored, so state keeps its previous value.
            val state = when (error) {
                is TimeoutException -> TimesheetDetailViewState.ErrorState.Timeout
                else -> TimesheetDetailViewState.ErrorState.ApiError(error)
            }
            view?.render(state)
        }
    }

    private fun onTimesheetEntryDeleted() {
        (view as? TimesheetDetailActivity)?.handleEntryDeleted()
    }

    private fun updateState(state: ViewState) {
        // Renders before storing; the state is stored even when no view is attached.
        view?.render(state)
        this.state = state
    }

}
