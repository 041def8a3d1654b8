/*
 * Backs a request filters screen: it loads saved filters, turns each stored id list into display
 * text and a count, and saves the filters when they are applied. attachView reads the request type
 * and starts refreshData, which loads the filters and hands them to bindFilters. bindFilters calls
 * the extract method for each non-empty list; each one resolves ids against a repository in a
 * coroutine, rewrites that list inside `filters`, and pushes a copied RequestFiltersDataState. The
 * `filters` object and the inherited `state` are shared by every method. onApplyFilters saves only
 * when isModified is set, and every extract call sets it.
 */
package com.valnotix.wiw.requests.filtering

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.availability.edit.ErrorState
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * scope, state, view and updateState come from RenderableViewPresenter. State changes are made by
 * assigning a new or copied state object and then calling updateState, which sometimes runs inside
 * withContext(contextProvider.main).
 */
class RequestFiltersPresenter(
        private val requestFiltersRepository: RequestFiltersRepository,
        private val locationsRepository: LocationsRepository,
        private val requestsRepository: RequestsRepository,
        private val usersRepository: UsersRepository,
        private val currentUser: User,
        private val analyticsDispatcher: AnalyticsDispatcher,
        val application: CynoVioApplication,
        private val contextProvider: CoroutineContextProvider) : RenderableViewPresenter(contextProvider) {
    /**
     * The request type the screen works on. It is set in attachView and read by refreshData,
     * bindFilters and onApplyFilters, so attachView must run before any of them.
     */
    private lateinit var origin: RequestType
    /**
     * Assigned on every load (empty when the load fails) or a reset. The extract methods then
     * replace or clear its lists in place.
     */
    lateinit var filters: RequestFilters
        private set

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)

        // The cast is non-null, so the saved bundle must carry this key before the first attach.
        origin = savedInstanceState?.getSerializable("com.valnotix.wiw.requests.filtering.arg.origin") as RequestType

        // A load starts only while state is still the initial loading state. Otherwise the last
        // built state is rendered again, for example after the view is recreated.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            refreshData()
        } else {
            updateState(state)
        }
    }

    private fun refreshData() {
        view?.render(ViewState.LoadingState.InitialLoadingState)

        scope.launch {
            // runCatching keeps a failed fetch from failing the coroutine; the error is only
            // logged here and no error state is rendered.
            val requestFiltersResult = runCatching {
                requestFiltersRepository.getRequestFilters()
            }.onFailure {
                Timber.e(it, "Error fetching request filters")
            }

            // Exactly one of the two branches below runs. On success, bindFilters builds and
            // pushes the state itself.
            if (requestFiltersResult.isSuccess) {
                filters = requestFiltersResult.getOrThrow()
                bindFilters()
            }

            // On failure the screen falls back to a default RequestFilters and builds the state
            // directly. It skips bindFilters, so no extract method runs and isModified keeps its
            // default.
            if (requestFiltersResult.isFailure) {
                filters = RequestFilters()
                state = RequestFiltersDataState(filters, origin)
                // The coroutine may run off the main thread, so rendering is switched to the main
                // context.
                withContext(contextProvider.main) {
                    updateState(state)
                }
            }
        }
    }

    /**
     * Replaces `filters` with a new object flagged as modified, so a later apply saves it, then
     * rebuilds state from it through bindFilters.
     */
    fun onResetFilters() {
        scope.launch {
            filters = RequestFilters(isModified = true)
            bindFilters()
        }
    }

    /**
     * Analytics is sent only for the TIMEOFF origin. It runs synchronously before the save and
     * reads the filters held in the current state.
     */
    fun onApplyFilters(activity: AppCompatActivity) {
        if (origin == RequestType.TIMEOFF) {
            trackApplyFiltersWithMixpanel(activity)
        }
        scope.launch {
            // An unmodified set is not saved. FiltersAppliedState is rendered either way, carrying
            // origin so the view knows which request type was filtered.
            if (filters.isModified) {
                requestFiltersRepository.saveRequestFilters(filters)
            }
            view?.render(FiltersAppliedState(origin))
        }
    }

    /**
     * Sends four flags, whether schedules, time off statuses, time off types and users are
     * non-empty. Nothing is sent when state is not a RequestFiltersDataState.
     */
    private fun trackApplyFiltersWithMixpanel(activity: AppCompatActivity) {
        (state as? RequestFiltersDataState)?.let {
            analyticsDispatcher.trackApplyRequestFilters(
                it.filters.schedules.isNotEmpty(),
                it.filters.timeOffStatus.isNotEmpty(),
                it.filters.timeOffTypes.isNotEmpty(),
                it.filters.users.isNotEmpty(), activity)
        }
    }

    /**
     * Builds a fresh RequestFiltersDataState from `filters`, then lets each extract method fill in
     * the text and count for its non-empty list. Extract calls that take the async path push state
     * later, when their lookup completes.
     */
    private fun bindFilters() {
        // Computed once against the newly assigned filters for the current origin. Each extract
        // later recomputes it into resetFiltersVisible.
        val isNotEmpty = filters.isNotEmpty(origin)
        state = RequestFiltersDataState(filters, origin, isNotEmpty)

        var combinedStateOfAdditionalInfo = false

        // Because every extract sets isModified, any loaded filter with at least one non-empty
        // list ends up marked modified and is saved again on apply.
        if (filters.schedules.isNotEmpty()) {
            extractLocations(filters.schedules)
            combinedStateOfAdditionalInfo = true
        }

        if (filters.timeOffTypes.isNotEmpty()) {
            extractTimeOffTypes(filters.timeOffTypes)
            combinedStateOfAdditionalInfo = true
        }

        if (filters.timeOffStatus.isNotEmpty()) {
            extractTimeOffStatuses(filters.timeOffStatus)
            combinedStateOfAdditionalInfo = true
        }

        if (filters.shiftStatus.isNotEmpty()) {
            extractShiftRequestStatuses(filters.shiftStatus)
            combinedStateOfAdditionalInfo = true
        }

        if (filters.openShiftStatus.isNotEmpty()) {
            extractOpenShiftRequestStatuses(filters.openShiftStatus)
            combinedStateOfAdditionalInfo = true
        }

        if (filters.shiftTypes.isNotEmpty()) {
            extractShiftRequestTypes(filters.shiftTypes)
            combinedStateOfAdditionalInfo = true
        }

        if (filters.users.isNotEmpty()) {
            extractUsers(filters.users)
            combinedStateOfAdditionalInfo = true
        }

        // The extract methods update the state, so since there is nothing additional to process after
        // them, we only need to push state explicitly if none of the extracts happened.
        if (!combinedStateOfAdditionalInfo) {
            updateState(state)
        }
    }

    /**
     * Returns the launched Job so a caller can wait on or cancel the lookup. Returns null, and
     * shows no picker, when state is not a RequestFiltersDataState.
     */
    fun onSelectLocations(): Job? {
        if (state is RequestFiltersDataState) {
            return scope.launch {
                val allLocationsResult = runCatching {
                    locationsRepository.listAllLocations()
                }.onFailure {
                    Timber.e(it, "Error fetching locations for itempicker from SchedulerFilters")
                }
                
                if (allLocationsResult.isSuccess) {
                    val locations = allLocationsResult.getOrThrow()
                    
                    // Non-managers are limited to their own locations, intersected with the
                    // fetched list. For example, fetched ids [1,2,3] and user locations [2,3,9]
                    // give [2,3]; 9 is dropped because it was not fetched. Managers get null, with
                    // no restriction list.
                    val employeeLocations = if (!currentUser.canManage()) {
                        val userLocationIds = currentUser.locations
                        // A user with no locations set is treated as an empty list, so a
                        // non-manager then gets an empty list rather than null.
                        ArrayList(locations.map { it.id }.filter { it in userLocationIds.orEmpty() })
                    } else {
                        null
                    }
                    
                    view?.render(ShowLocationsItemPickerState(employeeLocations))
                }
                
                // Runs only when the fetch failed, since a success leaves no exception.
                allLocationsResult.exceptionOrNull()?.let { handleError(it) }
            }
        }
        
        return null
    }

    /**
     * Chooses the picker from the requestType stored in the current state, not from origin. It
     * evaluates to null when state is not a RequestFiltersDataState.
     */
    fun onSelectStatus() =
        (state as? RequestFiltersDataState)?.let {
            when (it.requestType) {
                RequestType.TIMEOFF -> view?.render(ShowStatusItemPickerState.ShowTimeOffStatusItemPickerState)
                RequestType.SHIFT -> view?.render(ShowStatusItemPickerState.ShowShiftRequestStatusItemPickerState)
                RequestType.OPENSHIFT -> view?.render(ShowStatusItemPickerState.ShowOpenShiftRequestStatusItemPickerState)
            }
        }

    /**
     * Turns selected location ids into the schedules filter plus label and count fields in state.
     * It is called from bindFilters and by callers with new selections.
     */
    fun extractLocations(locationIds: List<Long>) {
        // An empty list, or any list containing ALL_ITEMS_ID (for example [ALL_ITEMS_ID, 5]),
        // means no location filter. Such a list goes to the synchronous clearing branch.
        if (locationIds.isNotEmpty() && !locationIds.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            scope.launch {
                val locationsResult = runCatching {
                    locationsRepository.listAllLocations()
                }.onFailure {
                    Timber.e(it, "Error fetching locations for RequestFilters")
                }
                
                if (locationsResult.isSuccess) {
                    val locations = locationsResult.getOrThrow()
                    // Ids with no matching fetched location are dropped, and the kept ids follow
                    // the repository's order. For example, [5,7,99] with locations 5 and 7 becomes
                    // [5,7], and the count is 2.
                    val filteredAssignedShiftsLocations = locations.filter { locationIds.contains(it.id) }
                    // The stored ids are replaced, not merged, so stale or unknown ids from a
                    // saved filter disappear after a successful lookup.
                    filters.schedules = ArrayList(filteredAssignedShiftsLocations.map { it.id })
                    (state as? RequestFiltersDataState)?.let {
                        // The label lists names sorted alphabetically and joined with ", ". For
                        // example, North and East give "East, North".
                        val label = filteredAssignedShiftsLocations.sortedBy { location ->location.name }
                                .joinToString { location -> location.name }
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty(it.requestType),
                                locationsText = label,
                                locationsCount = filteredAssignedShiftsLocations.size)
                    }
                    // This push sits outside the let, so state is pushed even when it is not a
                    // RequestFiltersDataState.
                    withContext(contextProvider.main) {
                        updateState(state)
                    }
                }
                
                locationsResult.exceptionOrNull()?.let { handleError(it) }
            }
        } else {
            // The list is cleared in place on the `filters` object, and state gets a null label
            // and a count of 0.
            filters.schedules.clear()
            (state as? RequestFiltersDataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty(it.requestType),
                        locationsText = null,
                        locationsCount = 0)
            }
            // The clearing branch updates state on the caller's thread, without switching context.
            updateState(state)
        }
        // Set in both branches. In the async branch it is set right after the launch, before the
        // lookup has finished.
        filters.isModified = true
    }

    /**
     * Same flow as extractLocations, but for users from usersRepository, with labels built from
     * fullName.
     */
    fun extractUsers(userIds: ArrayList<Long>) {
        if (userIds.isNotEmpty() && !userIds.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            scope.launch {
                val allUsersResult = runCatching {
                    usersRepository.listAllUsers()
                }.onFailure {
                    Timber.e(it, "Error fetching users for RequestFilters")
                }
                
                if (allUsersResult.isSuccess) {
                    val allUsers = allUsersResult.getOrThrow()
                    // Unknown user ids are dropped, and the kept ids follow the order of
                    // listAllUsers.
                    val filteredAssignedShiftsEmployees = allUsers.filter { userIds.contains(it.id) }
                    filters.users = ArrayList(filteredAssignedShiftsEmployees.map { it.id })
                    (state as? RequestFiltersDataState)?.let {
                        val label = filteredAssignedShiftsEmployees.sortedBy { user -> user.fullName }
                                .joinToString { user -> user.fullName }
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty(it.requestType),
                                usersText = label,
                                usersCount = filteredAssignedShiftsEmployees.size)
                        // Unlike extractLocations, this main-thread push sits inside the let, so
                        // nothing is pushed when state is not a RequestFiltersDataState.
                        withContext(contextProvider.main) {
                            updateState(state)
                        }
                    }
                }
                
                allUsersResult.exceptionOrNull()?.let { handleError(it) }
            }
        } else {
            filters.users.clear()
            (state as? RequestFiltersDataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty(it.requestType),
                        usersText = null,
                        usersCount = 0)
            }
            updateState(state)
        }
        filters.isModified = true
    }

    /**
     * Same flow for time off types. Ids come from type.getUniqueId(isPaid), so paid and unpaid
     * variants of one type are matched by separate ids.
     */
    fun extractTimeOffTypes(timeOffTypeIds: List<Long>) {
        if (timeOffTypeIds.isNotEmpty() && SchedulerFiltersActivity.ALL_ITEMS_ID !in timeOffTypeIds) {
            scope.launch {
                val typesResult = runCatching {
                    requestsRepository.getTimeOffTypesToDisplay()
                }.onFailure {
                    Timber.e(it, "Error fetching time off types for SchedulerFilters")
                }
                
                if (typesResult.isSuccess) {
                    val timeOffTypes = typesResult.getOrThrow()
                    // Only types returned by getTimeOffTypesToDisplay can survive. A selected id
                    // outside that list is removed from filters.timeOffTypes.
                    val filteredAssignedShiftsTimeOffTypes =
                        timeOffTypes.filter { timeOffTypeIds.contains(it.type.getUniqueId(it.isPaid)) }
                
                    filters.timeOffTypes = ArrayList(filteredAssignedShiftsTimeOffTypes.map {
                        it.type.getUniqueId(it.isPaid)
                    })
                    (state as? RequestFiltersDataState)?.let {
                        // Sorting and joining both use getNameForDisplay with the same isPaid
                        // value, so the label order matches the displayed names.
                        val label = filteredAssignedShiftsTimeOffTypes.sortedBy { timeOffType ->
                            timeOffType.type.getNameForDisplay(application, timeOffType.isPaid)
                        }.joinToString { timeOffType ->
                            timeOffType.type.getNameForDisplay(application, timeOffType.isPaid)
                        }
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty(it.requestType),
                                timeOffTypesText = label,
                                timeOffTypesCount = filteredAssignedShiftsTimeOffTypes.size)
                        withContext(contextProvider.main) {
                            updateState(state)
                        }
                    }
                }
                
                typesResult.exceptionOrNull()?.let { handleError(it) }
            }
        } else {
            filters.timeOffTypes.clear()
            (state as? RequestFiltersDataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty(it.requestType),
                        timeOffTypesText = null,
                        timeOffTypesCount = 0)
            }
            updateState(state)
        }
        filters.isModified = true
    }

    /**
     * Same flow for time off statuses. Each status is matched by its status value widened to Long.
     */
    fun extractTimeOffStatuses(timeOffStatusIds: List<Long>) {
        if (timeOffStatusIds.isNotEmpty() && SchedulerFiltersActivity.ALL_ITEMS_ID !in timeOffStatusIds) {
            scope.launch {
                val statusResult = runCatching {
                    requestsRepository.getTimeOffRequestStatusList()
                }.onFailure {
                    Timber.e(it, "Error fetching time off types for SchedulerFilters")
                }
                
                if (statusResult.isSuccess) {
                    val timeOffStatuses = statusResult.getOrThrow()
                    // The selected ids are compared against status.value.toLong(), so they must
                    // hold those numeric values. Unmatched ids are dropped from
                    // filters.timeOffStatus.
                    val filteredAssignedShiftsTimeOffStatuses =
                        timeOffStatuses.filter { timeOffStatusIds.contains(it.status.value.toLong()) }
                
                    filters.timeOffStatus = ArrayList(filteredAssignedShiftsTimeOffStatuses.map {
                        it.status.value.toLong()
                    })
                    (state as? RequestFiltersDataState)?.let {
                        val label = filteredAssignedShiftsTimeOffStatuses.sortedBy { timeOffType ->
                            timeOffType.getFilterableLabel(application)
                        }.joinToString { timeOffType ->
                            timeOffType.getFilterableLabel(application)
                        }
                        state = it.copy(
                            resetFiltersVisible = filters.isNotEmpty(it.requestType),
                            timeOffStatusText = label,
                            timeOffStatusCount = filteredAssignedShiftsTimeOffStatuses.size)
                        withContext(contextProvider.main) {
                            updateState(state)
                        }
                    }
                }
                
                statusResult.exceptionOrNull()?.let { handleError(it) }
            }
        } else {
            filters.timeOffStatus.clear()
            (state as? RequestFiltersDataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty(it.requestType),
                        timeOffStatusText = null,
                        timeOffStatusCount = 0)
            }
            updateState(state)
        }
        filters.isModified = true
    }

    /**
     * Same flow for shift request statuses from getShiftRequestStatusList. They are matched by
     * status value and labelled through getFilterableLabel, sorted.
     */
    fun extractShiftRequestStatuses(shiftRequestStatusIds: List<Long>) {
        if (shiftRequestStatusIds.isNotEmpty() && SchedulerFiltersActivity.ALL_ITEMS_ID !in shiftRequestStatusIds) {
            scope.launch {
                val statusResult = runCatching {
                    requestsRepository.getShiftRequestStatusList()
                }.onFailure {
                    Timber.e(it, "Error fetching time off types for SchedulerFilters")
                }
                
                if (statusResult.isSuccess) {
                    val shiftStatuses = statusResult.getOrThrow()
                    val filteredAssignedShiftsShiftStatuses =
                        shiftStatuses.filter { shiftRequestStatusIds.contains(it.status.value.toLong()) }
                
                    filters.shiftStatus = ArrayList(filteredAssignedShiftsShiftStatuses.map {
                        it.status.value.toLong()
                    })
                    (state as? RequestFiltersDataState)?.let {
                        val label = filteredAssignedShiftsShiftStatuses.sortedBy { shiftStatus ->
                            shiftStatus.getFilterableLabel(application)
                        }.joinToString { shiftStatus ->
                            shiftStatus.getFilterableLabel(application)
                        }
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty(it.requestType),
                                shiftStatusText = label,
                                shiftStatusCount = filteredAssignedShiftsShiftStatuses.size)
                        withContext(contextProvider.main) {
                            updateState(state)
                        }
                    }
                }
                
                statusResult.exceptionOrNull()?.let { handleError(it) }
            }
        } else {
            filters.shiftStatus.clear()
            (state as? RequestFiltersDataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty(it.requestType),
                        shiftStatusText = null,
                        shiftStatusCount = 0)
            }
            updateState(state)
        }
        filters.isModified = true
    }

    /**
     * Same flow for shift request types. They are matched by type.value widened to Long, and
     * labelled through getFilterableLabel, sorted.
     */
    fun extractShiftRequestTypes(shiftRequestTypeIds: List<Long>) {
        if (shiftRequestTypeIds.isNotEmpty() && SchedulerFiltersActivity.ALL_ITEMS_ID !in shiftRequestTypeIds) {
            scope.launch {
                val typesResult = runCatching {
                    requestsRepository.getShiftRequestTypeList()
                }.onFailure {
                    Timber.e(it, "Error fetching time off types for SchedulerFilters")
                }
                
                if (typesResult.isSuccess) {
                    val shiftTypes = typesResult.getOrThrow()
                    val filteredAssignedShiftsShiftTypes = shiftTypes.filter { shiftRequestTypeIds.contains(it.type.value.toLong()) }
                
                    filters.shiftTypes = ArrayList(filteredAssignedShiftsShiftTypes.map {
                        it.type.value.toLong()
                    })
                    (state as? RequestFiltersDataState)?.let {
                        val label = filteredAssignedShiftsShiftTypes.sortedBy { shiftType ->
                            shiftType.getFilterableLabel(application)
                        }.joinToString { shiftType ->
                            shiftType.getFilterableLabel(application)
                        }
                        state = it.copy(
                            resetFiltersVisible = filters.isNotEmpty(it.requestType),
                            shiftTypeText = label,
                            shiftTypeCount = filteredAssignedShiftsShiftTypes.size)
                        withContext(contextProvider.main) {
                            updateState(state)
                        }
                    }
                }
                
                typesResult.exceptionOrNull()?.let { handleError(it) }
            }
        } else {
            filters.shiftTypes.clear()
            (state as? RequestFiltersDataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty(it.requestType),
                        shiftTypeText = null,
                        shiftTypeCount = 0)
            }
            updateState(state)
        }
        filters.isModified = true
    }

    /**
     * Same flow for open shift request statuses. They are matched by status value, and the result
     * fills the openShiftStatus text and count fields.
     */
    fun extractOpenShiftRequestStatuses(openShiftRequestStatusIds: List<Long>) {
        if (openShiftRequestStatusIds.isNotEmpty() && SchedulerFiltersActivity.ALL_ITEMS_ID !in openShiftRequestStatusIds) {
            scope.launch {
                val statusResult = runCatching {
                    requestsRepository.getOpenShiftRequestStatusList()
                }.onFailure {
                    Timber.e(it, "Error fetching time off types for SchedulerFilters")
                }
                
                if (statusResult.isSuccess) {
                    val openShiftStatuses = statusResult.getOrThrow()
                    val filteredAssignedShiftsOpenShiftStatuses =
                        openShiftStatuses.filter { openShiftRequestStatusIds.contains(it.status.value.toLong()) }
                
                    filters.openShiftStatus = ArrayList(filteredAssignedShiftsOpenShiftStatuses.map {
                        it.status.value.toLong()
                    })
                    (state as? RequestFiltersDataState)?.let {
                        val label = filteredAssignedShiftsOpenShiftStatuses.sortedBy { shiftStatus ->
                            shiftStatus.getFilterableLabel(application)
                        }.joinToString { shiftStatus ->
                            shiftStatus.getFilterableLabel(application)
                        }
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty(it.requestType),
                                openShiftStatusText = label,
                                openShiftStatusCount = filteredAssignedShiftsOpenShiftStatuses.size)
                        withContext(contextProvider.main) {
                            updateState(state)
                        }
                    }
                }
                
                statusResult.exceptionOrNull()?.let { handleError(it) }
            }
        } else {
            filters.openShiftStatus.clear()
            (state as? RequestFiltersDataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty(it.requestType),
                        openShiftStatusText = null,
                        openShiftStatusCount = 0)
            }
            updateState(state)
        }
        filters.isModified = true
    }

    /**
     * HTTP failures are rendered with the extra true argument. Any other throwable gets ErrorState
     * with its default.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            view?.render(ErrorState(throwable, true))
        } else {
            view?.render(ErrorState(throwable))
        }
    }
}
