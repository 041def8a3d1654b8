/*
 * Builds the edit-history list for one time entry or time-off request and pushes it to a
 * renderable view. attachView restores the ids from saved state and either re-renders the state
 * already held or starts refreshData. refreshData runs on the presenter scope, picks a loader by
 * id and feature flag, and routes the result or failure to main-thread display methods. The legacy
 * loader gathers the time, its history records, punches and lookup lists on the IO context, turns
 * each pair of consecutive history records into field-level edit events, merges them with clock
 * and creation events, then marks date headers and the final item. timeId is shared state:
 * refreshData snapshots it, and the legacy loader overwrites it with the loaded time's id.
 */
package com.valnotix.wiw.attendance.timesheets.history

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.attendance.PunchesRepository
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksQueryBuilder
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.attendance.ReasonCode
import com.cynovio.core.model.punches.PunchType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import timber.log.Timber

/**
 * timesRepository and usersRepository are internal, so other code in the module can reach them;
 * appPreferences is not kept as a property and is only read once for is24HourFormat.
 */
class EntryHistoryActivityPresenter(
    private val locationsRepository: LocationsRepository,
    private val payrollRepository: PayrollRepository,
    private val positionsRepository: PositionsRepository,
    private val punchesRepository: PunchesRepository,
    private val requestsRepository: RequestsRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val shiftsRepository: ShiftsRepository,
    private val sitesRepository: SitesRepository,
    internal val timesRepository: TimesRepository,
    internal val usersRepository: UsersRepository,
    private val currentUser: User,
    private val account: Account,
    appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Read once at construction, so a later change to the 24-hour preference is not seen by this
     * presenter; the value goes into every state built here and into each getFormattedTime call.
     */
    val is24HourFormat = appPreferences.is24HourTime()

    /**
     * A null or non-positive requestId or timeId means there is nothing to load; refreshData tries
     * timeId first and uses requestId only when timeId is absent or not positive.
     */
    internal var requestId: Long? = null
    internal var timeId: Long? = null
    internal var payrollStart: DateTime? = null
    internal var payrollEnd: DateTime? = null
    internal var payrollId: Long = -1L

    /**
     * Restores the ids, then decides between re-rendering the current state and a forced reload.
     */
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // payrollId stays -1 both when there is no bundle and when the key is missing, because the
        // elvis covers the null bundle.
        payrollId = savedState?.getLong("com.valnotix.wiw.attendance.timesheets.history.payrollId", -1L) ?: -1L
        // These two lines have no elvis: with no saved bundle they become null, and with a bundle
        // lacking the key they become -1. refreshData treats both as nothing to load. Either way
        // they replace any value assigned before attachView.
        requestId = savedState?.getLong("com.valnotix.wiw.attendance.timesheets.history.key.requestId", -1L)
        timeId = savedState?.getLong("com.valnotix.wiw.attendance.timesheets.history.key.timeId", -1L)

        // Any state other than the initial loading state is rendered again as it is, without a
        // reload; only the initial loading state triggers refreshData with forceRefresh true.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData(true)
        }
    }

    /**
     * Loads on the presenter scope, then dispatches by outcome: a failure goes to displayError, a
     * null model is only logged, and a model goes to one of the display methods.
     */
    private fun refreshData(
        forceRefresh: Boolean = false
    ) {
        Timber.v("refreshData($forceRefresh) timeId $timeId, requestId $requestId")
        scope.launch {
            // Snapshots are taken first because getStateModelForTime writes this.timeId, and the
            // dispatch in onSuccess must use the ids the load started with.
            val localTimeId = timeId
            val localRequestId = requestId
            // The flag is read once so that the loader choice and the cast in onSuccess agree for
            // this refresh.
            val useNewTimeHistory = isNewTimeHistoryEnabled()

            runCatching {
                when {
                    // Example: timeId 42 with requestId 7 takes the time branch; timeId -1 with
                    // requestId 7 takes the request branch; both non-positive yields null.
                    localTimeId != null && localTimeId > 0 -> {
                        if (useNewTimeHistory) {
                            getStateModelForTimeNew(localTimeId)
                        } else {
                            getStateModelForTime(localTimeId, forceRefresh)
                        }
                    }

                    localRequestId != null && localRequestId > 0 ->
                        getStateModelForRequest(localRequestId, forceRefresh)

                    else -> null
                }
            }.onFailure { error ->
                Timber.e(error, "entry history failure")
                // Any exception thrown by a loader lands here, including the
                // IllegalArgumentException for a missing request and NoSuchElementException from
                // the legacy loader's first() lookups.
                displayError(error)
            }.onSuccess { stateModel ->
                when {
                    // A null model arises only when neither id is positive.
                    stateModel == null -> {
                        Timber.w("invalid timeId or requestId, can't refresh entry history")
                    }

                    useNewTimeHistory -> {
                        // The cast holds when the time branch ran with the flag on, since that
                        // branch then returns EntryHistoryUpdatedDataState.
                        val state = stateModel as EntryHistoryUpdatedDataState
                        // One DELETED reason code anywhere in the history replaces the whole list
                        // with the deleted state.
                        if (state.events.any { it.reasonCode == ReasonCode.DELETED }) {
                            displayEntryDeletedError()
                        } else {
                            displayUpdatedData(state)
                        }
                    }

                    // Legacy results are displayed only when localRequestId is non-null, which
                    // includes a time load whose requestId was restored as -1; with a null
                    // requestId the else branch only logs.
                    localRequestId != null -> displayData(stateModel as EntryHistoryViewState)
                    else -> Timber.w("Unexpected state in refreshData")
                }
            }
        }
    }

    /**
     * Assembles the legacy view state: clock events from punches, edit events from diffs between
     * consecutive history records, and a creation event when there is no clock-in, all sorted by
     * date and then decorated with date headers and a last-item flag.
     */
    private suspend fun getStateModelForTime(timeId: Long, forceRefresh: Boolean = false): EntryHistoryViewState {
        return withContext(contextProvider.IO) {
            // rxSingle wraps the suspend call in a Single, and blockingGet blocks the IO thread
            // until it completes, rethrowing any error into refreshData's runCatching.
            val time = rxSingle {
                timesRepository.getTime(timeId, forceRefresh = forceRefresh)
            }.blockingGet()

            val history = timesRepository.listTimeHistory(listOf(timeId))
            // Presenter state is overwritten with the id the repository returned.
            this@EntryHistoryActivityPresenter.timeId = time.id
            val userId = time.userId
            val locations = locationsRepository.listAllLocations(forceRefresh)
            val positions = positionsRepository.listAllPositions(forceRefresh)
            // Without scheduling, sites is empty, so a history record whose siteId changes to a
            // non-null value makes sites.first throw below.
            val sites =
                if (account.hasScheduling()) sitesRepository.listAllSites(forceRefresh) else emptyList()
            val user = usersRepository.getUserById(userId, forceRefresh)

            // Appending the current time means allEvents is never empty, so the fallback to time
            // on the next line is never reached and allEvents.first() later cannot throw.
            val allEvents = (history + time).sortedBy { it.startTime }
            val firstEvent = allEvents.firstOrNull() ?: time

            // Attribution falls back in order: modifiedBy, then creatorId, then userId; e.g.
            // modifiedBy 0 and creatorId 15 give 15.
            val creatorId = when {
                firstEvent.modifiedBy > 0 -> firstEvent.modifiedBy
                firstEvent.creatorId > 0 -> firstEvent.creatorId
                else -> firstEvent.userId
            }
            // If even the chosen userId is not positive, the first event's creatorId is passed as
            // it is.
            val firstEventCreator = usersRepository.getUserById(
                creatorId.takeIf { it > 0 } ?: firstEvent.creatorId, forceRefresh
            )

            // Punches are requested for this single time id and then filtered again by timeId
            // below.
            val punches = punchesForTimes(listOf(time.id))
            val shift = time.shiftId?.let {
                shiftsRepository.getShiftById(it.toLong())
            }

            val events = mutableListOf<EntryHistoryViewModel>().apply {
                var hasClockIn = false
                // hasClockIn becomes true when any IN punch is mapped; it later decides whether a
                // CreationEvent is added.
                val clockEvents = punches
                    .filter { it.timeId == timeId }
                    .map { punch ->
                        when (punch.type) {
                            PunchType.IN -> {
                                hasClockIn = true
                                // history.firstOrNull() follows the repository's order, not the
                                // startTime order used for allEvents.
                                val startTime = (history.firstOrNull() ?: time).startTime
                                // The clock-in is attributed to the first event's creator, not to
                                // the punch's own user.
                                val punchUser = usersRepository.getUserById(creatorId, forceRefresh)
                                EntryHistoryViewModel.ClockEvent.ClockIn(
                                    dateVisible = false, date = startTime,
                                    time = time,
                                    punch = punch,
                                    shift = shift,
                                    user = punchUser,
                                )
                            }
                            else -> {
                                // Falls back to the earliest-starting record that has an end time;
                                // if no record has one, first throws NoSuchElementException and
                                // the whole load fails.
                                val endTime = firstEvent.endTime
                                    ?: allEvents.first { it.endTime != null }.endTime
                                Timber.d("creationEvent.endTime ${firstEvent.endTime} ?: userTime.endTime ${time.endTime}")
                                Timber.d("first non-null endTime ${allEvents.first { it.endTime != null }.endTime}")
                                // Unlike clock-in, clock-out is attributed to the user recorded on
                                // the punch.
                                val punchUser = usersRepository.getUserById(punch.userId, forceRefresh)
                                EntryHistoryViewModel.ClockEvent.ClockOut(
                                    dateVisible = false, date = endTime,
                                    time = time,
                                    punch = punch,
                                    shift = shift,
                                    user = punchUser,
                                )
                            }
                        }
                    }

                Timber.i("history events $allEvents")
                Timber.d("history event start times ${allEvents.map { it.startTime }}")
                Timber.d("history event end times ${allEvents.map { it.endTime }}")

                // Walks the records in start-time order and compares each one with its
                // predecessor; the first record only seeds previousHistory and yields no changes.
                val adminEvents = mutableListOf<EntryHistoryViewModel.AdminEvent.EditEvent>().apply {
                    var previousHistory: UserTimeVM? = null
                    allEvents.forEach { currentHistory ->
                        val changes = mutableListOf<EntryHistoryViewModel.AdminEvent.EditChanges>()
                        val editorId = when {
                            currentHistory.modifiedBy > 0 -> currentHistory.modifiedBy
                            currentHistory.creatorId > 0 -> currentHistory.creatorId
                            else -> currentHistory.userId
                        }
                        // The editor is fetched for every record, including records that are
                        // skipped later for having no changes.
                        val editor = usersRepository.getUserById(editorId, forceRefresh)
                        previousHistory?.let { previousHistory ->
                            if (previousHistory.locationId != currentHistory.locationId) {
                                if (currentHistory.locationId != null) {
                                    // first throws NoSuchElementException if the new location id
                                    // is not among all locations; the same holds for sites and
                                    // positions below.
                                    val location =
                                        locations.first { it.id == currentHistory.locationId }
                                    changes.add(
                                        EntryHistoryViewModel.AdminEvent.EditChanges(
                                            editType = EntryHistoryViewModel.AdminEvent.EditType.CHANGED,
                                            editField = EntryHistoryViewModel.AdminEvent.EditField.SCHEDULE,
                                            note = location.name,
                                        )
                                    )
                                } else {
                                    changes.add(
                                        EntryHistoryViewModel.AdminEvent.EditChanges(
                                            editType = EntryHistoryViewModel.AdminEvent.EditType.REMOVED,
                                            editField = EntryHistoryViewModel.AdminEvent.EditField.SCHEDULE,
                                            note = "",
                                        )
                                    )
                                }
                            }

                            if (previousHistory.siteId != currentHistory.siteId) {
                                if (currentHistory.siteId != null) {
                                    val site = sites.first { it.id == currentHistory.siteId }
                                    changes.add(
                                        EntryHistoryViewModel.AdminEvent.EditChanges(
                                            editType = EntryHistoryViewModel.AdminEvent.EditType.CHANGED,
                                            editField = EntryHistoryViewModel.AdminEvent.EditField.JOB_SITE,
                                            note = site.name,
                                        )
                                    )
                                } else {
                                    changes.add(
                                        EntryHistoryViewModel.AdminEvent.EditChanges(
                                            editType = EntryHistoryViewModel.AdminEvent.EditType.REMOVED,
                                            editField = EntryHistoryViewModel.AdminEvent.EditField.JOB_SITE,
                                            note = "",
                                        )
                                    )
                                }
                            }

                            if (previousHistory.positionId != currentHistory.positionId) {
                                if (currentHistory.positionId != null) {
                                    val position =
                                        positions.first { it.id == currentHistory.positionId }
                                    changes.add(
                                        EntryHistoryViewModel.AdminEvent.EditChanges(
                                            editType = EntryHistoryViewModel.AdminEvent.EditType.CHANGED,
                                            editField = EntryHistoryViewModel.AdminEvent.EditField.POSITION,
                                            note = position.name,
                                        )
                                    )
                                } else {
                                    changes.add(
                                        EntryHistoryViewModel.AdminEvent.EditChanges(
                                            editType = EntryHistoryViewModel.AdminEvent.EditType.REMOVED,
                                            editField = EntryHistoryViewModel.AdminEvent.EditField.POSITION,
                                            note = "",
                                        )
                                    )
                                }
                            }

                            // A new start time is reported as CHANGED with the formatted value, or
                            // as an empty note if formatting returns null; a start time that
                            // became null is reported as REMOVED.
                            if (previousHistory.startTime != currentHistory.startTime) {
                                currentHistory.startTime?.let {
                                    val newStartTime = it.getFormattedTime(is24HourFormat, user, account)
                                        ?: ""
                                    changes.add(
                                        EntryHistoryViewModel.AdminEvent.EditChanges(
                                            editType = EntryHistoryViewModel.AdminEvent.EditType.CHANGED,
                                            editField = EntryHistoryViewModel.AdminEvent.EditField.IN_TIME,
                                            note = newStartTime
                                        )
                                    )
                                } ?: run {
                                    changes.add(
                                        EntryHistoryViewModel.AdminEvent.EditChanges(
                                            editType = EntryHistoryViewModel.AdminEvent.EditType.REMOVED,
                                            editField = EntryHistoryViewModel.AdminEvent.EditField.IN_TIME,
                                            note = ""
                                        )
                                    )
                                }
                            }
                            // OUT_TIME is reported as CHANGED only when both records have an end
                            // time; when an end time first appears, no change entry is added for
                            // it.
                            if (previousHistory.endTime != currentHistory.endTime) {
                                currentHistory.endTime?.let {
                                    if (previousHistory.endTime != null) {
                                        changes.add(
                                            EntryHistoryViewModel.AdminEvent.EditChanges(
                                                editType = EntryHistoryViewModel.AdminEvent.EditType.CHANGED,
                                                editField = EntryHistoryViewModel.AdminEvent.EditField.OUT_TIME,
                                                note = it.getFormattedTime(
                                                    is24HourFormat,
                                                    user,
                                                    account
                                                ) ?: ""
                                            )
                                        )
                                    }
                                }
                            }
                            // An out-time removal is recorded whenever the previous record had an
                            // end time and this record has none.
                            if (currentHistory.endTime == null && previousHistory.endTime != null) {
                                changes.add(
                                    EntryHistoryViewModel.AdminEvent.EditChanges(
                                        editType = EntryHistoryViewModel.AdminEvent.EditType.REMOVED,
                                        editField = EntryHistoryViewModel.AdminEvent.EditField.OUT_TIME,
                                        note = ""
                                    )
                                )
                            }
                        }
                        // Set before the empty check, so the next record is compared with this one
                        // even when this one produced no changes.
                        previousHistory = currentHistory
                        if (changes.isEmpty())
                            return@forEach

                        // Edit events are dated by the record's updatedAt, not by its start time.
                        add(
                            EntryHistoryViewModel.AdminEvent.EditEvent(
                                date = currentHistory.updatedAt,
                                dateVisible = false, time = currentHistory,
                                changes = changes,
                                user = editor,
                            )
                        )
                    }
                }
                addAll(clockEvents)
                addAll(adminEvents)
                // The creation event is added only when no IN punch exists, so the list always
                // holds at least one event; it is dated by the earliest-starting record's
                // createdAt.
                if (!hasClockIn) {
                    add(
                        EntryHistoryViewModel.AdminEvent.CreationEvent(
                            date = firstEvent.createdAt,
                            dateVisible = false, time = allEvents.first(),
                            user = firstEventCreator,
                        )
                    )
                }
            }.sortedBy { it.date }

            // Group events within a single day for showing the date
            // only on the first event
            val groupedEvents = events.groupBy { it.date?.toLocalDate() }
            // groupBy keeps the order in which keys are first met, so with the events already
            // sorted the groups stay chronological. E.g. Mon 09:00, Mon 17:00, Tue 08:00 put
            // headers on Mon 09:00 and Tue 08:00; events with null dates form one group.
            Timber.v("groupedEvents $groupedEvents")
            // updates first event for each local date to be marked as first
            val eventsWithDateHeaders = groupedEvents.flatMap { (_, eventsForDate) ->
                eventsForDate.mapIndexed { index, viewModel ->
                    if (index == 0) {
                        // Each of the four subtypes needs its own copy call, and this when covers
                        // them all; a new subtype would need a branch here and in the last-item
                        // step.
                        when (viewModel) {
                            is EntryHistoryViewModel.ClockEvent.ClockIn -> viewModel.copy(
                                dateVisible = true
                            )

                            is EntryHistoryViewModel.ClockEvent.ClockOut -> viewModel.copy(
                                dateVisible = true
                            )

                            is EntryHistoryViewModel.AdminEvent.EditEvent -> viewModel.copy(
                                dateVisible = true
                            )

                            is EntryHistoryViewModel.AdminEvent.CreationEvent -> viewModel.copy(
                                dateVisible = true
                            )
                        }
                    } else viewModel
                }
            }
            // update the last entry to be marked as last
            val lastEvent = eventsWithDateHeaders
                .sortedBy { it.date }
                .last()
            // last() cannot throw here because the list always holds a ClockIn, a ClockOut or the
            // CreationEvent.
            val lastEntry = lastEvent.let {
                    when (it) {
                        is EntryHistoryViewModel.ClockEvent.ClockIn -> it.copy(
                            lastItem = true
                        )

                        is EntryHistoryViewModel.ClockEvent.ClockOut -> it.copy(
                            lastItem = true
                        )

                        is EntryHistoryViewModel.AdminEvent.EditEvent ->
                            it.copy(lastItem = true)

                        is EntryHistoryViewModel.AdminEvent.CreationEvent -> it.copy(
                            lastItem = true
                        )

                    }
                }

            // minus removes the first element equal to lastEvent and plus appends the flagged
            // copy, so the order is kept and the flagged item ends the list.
            EntryHistoryViewState.DataState(
                events = eventsWithDateHeaders - lastEvent + lastEntry,
                is24HourFormat = is24HourFormat
            )
        }
    }

    /**
     * The new loader makes no lookups and ignores forceRefresh; it returns the raw history for the
     * single id, oldest created first.
     */
    private suspend fun getStateModelForTimeNew(timeId: Long): EntryHistoryUpdatedDataState {
        return withContext(contextProvider.IO) {
            EntryHistoryUpdatedDataState(
                timesRepository.listTimeHistory(timeId).sortedBy { it.createdAt },
                is24HourFormat
            )
        }
    }

    /**
     * Only the request lookup can fail this loader; the state it returns never carries events.
     */
    private suspend fun getStateModelForRequest(requestId: Long, forceRefresh: Boolean = false):
            EntryHistoryViewState {
        return withContext(contextProvider.IO) {
            // A missing request throws, and refreshData shows the error through displayError.
            val request = requestsRepository.getTimeOffRequest(requestId)
                ?: throw IllegalArgumentException("couldn't get request for id=$requestId")
            async { usersRepository.getUserById(request.userId, forceRefresh) }
            EntryHistoryViewState.DataState(emptyList(), is24HourFormat)
        }
    }

    /**
     * Queries shift breaks for one user, narrowed to one time entry when timeId is given, and
     * returns them sorted by start.
     */
    private suspend fun breaksForUser(userId: Long, timeId: Long? = null): List<ShiftBreakVM> {
        val queryBuilder = ShiftBreaksQueryBuilder.Read().userIds(listOf(userId))
        timeId?.let {
            queryBuilder.timeIds(listOf(it))
        }
        return shiftBreaksRepository.listShiftBreaks(queryBuilder)
            .sortedBy { it.start }
    }

    /**
     * Widens the range to whole days before querying: e.g. a start of Tue 14:30 becomes Tue 00:00,
     * and an end on Thu becomes the end of Thu through withTimeAtEndOfDay; a null bound is left
     * out of the params.
     */
    private suspend fun punchesForUser(
        userId: Long, start: DateTime? = null, end: DateTime? = null
    ): List<PunchVM> {
        val params = mutableMapOf<String, Any>("userId" to userId)
        start?.let {
            params.put("startTime", it.withTimeAtStartOfDay())
        }
        end?.let {
            params.put("endTime", it.withTimeAtEndOfDay())
        }
        return punchesRepository.getPunches(params)
    }

    /**
     * joinToString uses its default ", " separator, so [12, 34] gives "12, 34"; with the single id
     * passed here, the value is just that id.
     */
    private suspend fun punchesForTimes(timeIds: List<Long>): List<PunchVM> {
        val params = mutableMapOf<String, Any>(
            "id" to timeIds.joinToString { it.toString() }
        )
        return punchesRepository.getPunches(params)
    }

    /**
     * Each display method switches to the main context before updateState, since the loaders
     * finish on the IO context.
     */
    private suspend fun displayData(stateModel: EntryHistoryViewState) {
        withContext(contextProvider.main) {
            updateState(stateModel)
        }
    }

    private suspend fun displayUpdatedData(stateModel: EntryHistoryUpdatedDataState) {
        withContext(contextProvider.main) {
            updateState(stateModel)
        }
    }

    private suspend fun displayEntryDeletedError() {
        withContext(contextProvider.main) {
            updateState(EntryHistoryDeletedViewState)
        }
    }

    /**
     * Errors are rendered straight onto the view rather than through updateState, so the held
     * state is kept; with no view attached nothing is shown.
     */
    private suspend fun displayError(
        error: Throwable
    ) {
        withContext(contextProvider.main) {
            view?.render(ViewState.ErrorState(error))
        }
    }

    /**
     * Delegates to the feature router; refreshData consults it once at the start of each refresh.
     */
    fun isNewTimeHistoryEnabled() = featureRouter.isNewTimeHistoryEnabled()

}
