/*
 * Runs a scheduler filter screen: it loads the saved filters, turns their stored ids into display
 * names through the repositories, renders the result to a RenderableView as a DataState, and saves
 * the filters when they are applied. Control runs attachView, then prepareData, buildViewModel and
 * refreshFilters, which launches the load, then bindFilters, which hands each non-empty category
 * to its extract method. Each extract method fetches its lookup list, rewrites its part of
 * `filters`, copies `state` and renders. `filters` and `state` are shared mutable fields that both
 * the coroutines and the direct calls read and write. attachView must run first, because it
 * creates `scope`.
 */
package com.valnotix.wiw.scheduler.filters

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.availability.edit.ErrorState
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.meta.MetaDataRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftUser
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

/**
 * Every collaborator comes in through the constructor. The only one not taken from it is the
 * OpenShiftUser's application object, which comes from Injector.
 */
class SchedulerFiltersPresenter(
        private val schedulerFiltersRepository: SchedulerFiltersRepository,
        private val sitesRepository: SitesRepository,
        private val locationsRepository: LocationsRepository,
        private val positionsRepository: PositionsRepository,
        private val usersRepository: UsersRepository,
        private val tagsRepository: TagsRepository,
        private val metaDataRepository: MetaDataRepository,
        private val featureRouter: FeatureRouter,
        private val currentUser: User,
        private val account: Account,
        private val app: CynoVioApplication,
        private val logger: MercuryLogger,
        private val analyticsDispatcher: AnalyticsDispatcher,
        private val contextProvider: CoroutineContextProvider
) : SimplePresenter<RenderableView>() {

    /**
     * InitialLoadingState means nothing has loaded yet. attachView replays any other value instead
     * of loading again, so a presenter that outlives its view keeps its screen.
     */
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState
    /**
     * Recreated on every attachView. Any launch before the first attach throws, because the
     * property is lateinit.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Set by refreshFilters or onResetFilters. The extract methods and onApplyFilters read it and
     * would throw if it were still uninitialised.
     */
    lateinit var filters: SchedulerFilters
        private set

    /**
     * Renders are silently skipped while this is null, but `state` is still updated.
     */
    internal var view: RenderableView? = null
    /**
     * For employees this is assigned synchronously. For other roles it is assigned inside a
     * coroutine, so it exists only after the tag lookup finishes.
     */
    private lateinit var vm: SchedulerFiltersVM

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.defaultScope()
        // On a reattach this replays the last rendered state without hitting the repositories
        // again.
        if (state !is ViewState.LoadingState.InitialLoadingState) updateState(state) else prepareData()
    }

    private fun prepareData() {
        // Shows a loading state until bindFilters or the failure branch of refreshFilters renders
        // data.
        view?.render(ViewState.LoadingState.ActionLoadingState)
        buildViewModel()
    }

    private fun buildViewModel() {
        // The employee branch needs only user and account data, so it builds the VM at once. Every
        // other role first fetches tags, because the last VM argument depends on whether any tags
        // exist.
        if (currentUser.role == User.Role.EMPLOYEE) {
            // A null list counts as size 0. A user with exactly one location gets true for the
            // first VM argument.
            val hasMultipleLocations = (currentUser.locations?.size ?: 0) > 1
            val hasMultiplePositions = (currentUser.positions?.size ?: 0) > 1

            // A missing settings or schedule block yields false.
            val canViewAllShifts = account.settings?.schedule?.let {
                !it.cannotViewAllShifts()
            } ?: false

            // True for a user with two or more positions, or when the account does not block
            // viewing all shifts.
            val showEmployeeRow = hasMultiplePositions || canViewAllShifts
            vm = SchedulerFiltersVM(
                    !hasMultipleLocations,
                    !showEmployeeRow,
                    !featureRouter.isSitesEnabled(),
                    true,
                    true
            )
            refreshFilters()
        } else {
            scope.launch {
                // A failed tag fetch counts as having no tags, so the VM is still built and no
                // error is shown.
                val tags = runCatching { tagsRepository.listAllTags() }.getOrDefault(listOf())
                // True only when the tags feature is enabled and at least one tag came back.
                val tagsEnabledWithTags = featureRouter.isTagsEnabled() && tags.isNotEmpty()
                vm = SchedulerFiltersVM(
                        false,
                        false,
                        !featureRouter.isSitesEnabled(),
                        false,
                        !tagsEnabledWithTags
                )
                refreshFilters()
            }
        }
    }

    fun onSelectLocations(): Job? {

        // Taps that arrive before the first DataState are ignored, and the caller gets null
        // instead of a Job.
        if (state !is DataState) return null

        return scope.launch {
            val locationsResult = runCatching { locationsRepository.listAllLocations() }
            locationsResult.onFailure { Timber.e(it, "Error fetching locations for itempicker from SchedulerFilters") }

            if (locationsResult.isSuccess) {
                val allLocations = locationsResult.getOrNull() ?: listOf()
                // Non-managers get only the ids of locations they belong to. For example, all
                // locations [1, 3, 5] with the user in [3] gives [3]. Managers get null.
                val enabledLocationIds = if (!currentUser.canManage()) {
                    allLocations.map { it.id }.filter {
                        currentUser.locations?.contains(it) ?: false
                    }
                } else {
                    null
                }
                view?.render(ShowLocationsItemPickerState(enabledLocationIds))
            }

            // The failure is both logged and rendered as an error state, and no picker is shown.
            locationsResult.onFailure { handleError(it) }
        }
    }

    /**
     * Returns the launched Job.
     */
    private fun refreshFilters() = scope.launch {
        val findFiltersResult = runCatching { schedulerFiltersRepository.getSchedulerFilters() }
        findFiltersResult.onFailure { Timber.e(it, "Error fetching scheduler filters") }

        if (findFiltersResult.isSuccess) {
            val theFilters = findFiltersResult.getOrNull()!!
            // The loaded filters replace the field before bindFilters reads it on the main
            // context.
            this@SchedulerFiltersPresenter.filters = theFilters
            withContext(contextProvider.main) { bindFilters() }
        }

        // On failure, empty filters are used, so the screen still reaches a usable DataState with
        // no names resolved.
        findFiltersResult.onFailure {
            this@SchedulerFiltersPresenter.filters = SchedulerFilters()
            state = DataState(vm, filters)
            withContext(contextProvider.main) { updateState(state) }
        }
    }


    /**
     * Builds the base DataState, with reset visibility taken from filters.isNotEmpty. Each
     * non-empty category then goes to its extract method, which renders once its lookup finishes.
     * Because each extract copies whatever `state` holds at that moment, the name texts and counts
     * pile up on one DataState. Calling the extract methods also sets filters.isModified, so
     * loaded non-empty filters count as modified when applied.
     */
    internal fun bindFilters() {
        state = DataState(
                vm,
                filters,
                filters.isNotEmpty
        )

        // Records whether some extract call will render, so the fallback render below fires only
        // when none will.
        var loadedDetails = false
        if (filters.employees.isNotEmpty()) {
            extractEmployees(filters.employees)
            loadedDetails = true
        }
        if (filters.positions.isNotEmpty()) {
            extractPositions(filters.positions)
            loadedDetails = true
        }
        if (filters.sites.isNotEmpty()) {
            extractJobSites(filters.sites)
            loadedDetails = true
        }
        if (filters.locations.isNotEmpty()) {
            extractLocations(filters.locations)
            loadedDetails = true
        }
        if (filters.tags.isNotEmpty()) {
            extractTags(filters.tags)
        } else {
            // With every category empty, this is the only render. For example, after
            // onResetFilters the screen shows the bare DataState once.
            if (!loadedDetails) updateState(state) // Ensure we have updated properly on the UI
        }
    }

    /**
     * The apply event is tracked on every call. Analytics logging and saving happen only when
     * filters.isModified is set.
     */
    fun onApplyFilters(activity: AppCompatActivity) {
        analyticsDispatcher.trackSchedulerFilterApply()

        scope.launch {
            if (filters.isModified) {
                logToMercury(filters)
                logToMixpanel(filters, activity)
                // A failed save is only logged. FiltersAppliedState is still rendered below.
                val saveFiltersResult = runCatching { schedulerFiltersRepository.saveSchedulerFilters(filters) }
                saveFiltersResult.onFailure { Timber.e(it, "error saving filters") }
            }

            view?.render(FiltersAppliedState)
        }
    }

    fun onResetFilters() {
        analyticsDispatcher.trackSchedulerFilterReset()
        scope.launch {
            // isModified = true makes a following apply persist the cleared filters.
            filters = SchedulerFilters(isModified = true)
            bindFilters()
        }
    }

    /**
     * An empty list, or one containing ALL_ITEMS_ID, clears the category. Otherwise the ids are
     * matched against the fetched locations and unknown ids are dropped. For example, ids [2, 9]
     * where only 2, "North", exists gives locations [2], text "North" and count 1.
     */
    fun extractLocations(locationIds: List<Long>) {
        if (locationIds.isEmpty() || locationIds.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            filters.locations.clear()
            (state as? DataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty,
                        locationsText = null,
                        locationsFilterCount = 0
                )
            }
            updateState(state)
        } else {
            scope.launch {
                val locationsResult = runCatching { locationsRepository.listAllLocations() }
                locationsResult.onFailure { Timber.e(it, "Error fetching locations for SchedulerFilters") }

                if (locationsResult.isSuccess) {
                    val locations = locationsResult.getOrNull()?.filter {
                        locationIds.contains(it.id)
                    } ?: listOf()
                    // The stored ids become the matched subset, in repository order rather than
                    // input order.
                    filters.locations = ArrayList(locations.map { it.id })
                    (state as? DataState)?.let {
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty,
                                locationsText = locations.joinToString { it.name },
                                locationsFilterCount = locations.size
                        )
                    }
                    // Names are joined with the default ", " separator.
                    withContext(contextProvider.main) { updateState(state) }
                }

                locationsResult.onFailure { handleError(it) }
            }
        }

        // Runs synchronously on both paths, before any launched lookup has finished.
        filters.isModified = true
    }

    /**
     * Tag ids are strings and are not checked against ALL_ITEMS_ID. Only an empty list clears this
     * category.
     */
    fun extractTags(tagIds: List<String>) {
        if (tagIds.isEmpty()) {
            filters.tags.clear()
            (state as? DataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty,
                        tagsText = null,
                        tagsFilterCount = 0
                )
            }
            updateState(state)
        } else {
            scope.launch {
                val tagsResult = runCatching { tagsRepository.listAllTags() }
                tagsResult.onFailure { Timber.e(it, "Error fetching tags for SchedulerFilters") }

                if (tagsResult.isSuccess) {
                    val tags = tagsResult.getOrNull()?.filter {
                        tagIds.contains(it.id)
                    } ?: listOf()
                    filters.tags = ArrayList(tags.map { it.id })
                    (state as? DataState)?.let {
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty,
                                tagsText = tags.joinToString { it.name },
                                tagsFilterCount = tags.size
                        )
                    }
                    withContext(contextProvider.main) { updateState(state) }
                }

                tagsResult.onFailure { handleError(it) }
            }
        }

        filters.isModified = true
    }

    /**
     * Follows the same clear-or-resolve rule as the location filter, but against the sites
     * repository. The count field here is sitesFiltersCount.
     */
    fun extractJobSites(siteIds: List<Long>) {
        if (siteIds.isEmpty() || siteIds.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            filters.sites.clear()
            (state as? DataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty,
                        sitesText = null,
                        sitesFiltersCount = 0
                )
            }
            updateState(state)
        } else {
            scope.launch {
                val sitesResult = runCatching { sitesRepository.listAllSites() }
                sitesResult.onFailure { Timber.e(it, "Error fetching sites for SchedulerFilters") }

                if (sitesResult.isSuccess) {
                    val sites = sitesResult.getOrNull()?.filter {
                        siteIds.contains(it.id)
                    } ?: listOf()
                    filters.sites = ArrayList(sites.map { it.id })
                    (state as? DataState)?.let {
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty,
                                sitesText = sites.joinToString { it.name },
                                sitesFiltersCount = sites.size
                        )
                    }
                    withContext(contextProvider.main) { updateState(state) }
                }

                sitesResult.onFailure { handleError(it) }
            }
        }

        filters.isModified = true
    }

    /**
     * Follows the same clear-or-resolve rule, with an extra entry when the ids contain 0.
     */
    fun extractPositions(positionIds: List<Long>) {
        if (positionIds.isEmpty() || positionIds.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            filters.positions.clear()
            (state as? DataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty,
                        positionsText = null,
                        positionsFilterCount = 0
                )
            }
            updateState(state)
        } else {
            scope.launch {
                val positionsResult = runCatching { positionsRepository.listAllPositions() }
                positionsResult.onFailure { Timber.e(it, "Error fetching positions for SchedulerFilters") }

                if (positionsResult.isSuccess) {
                    val positions = positionsResult.getOrNull()?.filter {
                        positionIds.contains(it.id)
                    }?.toMutableList() ?: mutableListOf()

                    // No position
                    if (positionIds.contains(0)) {
                        // Id 0 is appended after the matched positions. It gets its name from a
                        // string resource and uses the default shift colour. For example, ids [4,
                        // 0] with position 4 found gives [4, 0] and count 2.
                        positions += PositionVM(0, app.getString(R.string.no_position_assigned), R.color.default_shift_color)
                    }
                    filters.positions = ArrayList(positions.map { it.id })
                    (state as? DataState)?.let {
                        state = it.copy(
                                resetFiltersVisible = filters.isNotEmpty,
                                positionsText = positions.joinToString { it.name },
                                positionsFilterCount = positions.size
                        )
                        // This render sits inside the DataState branch, so nothing renders when
                        // `state` is not a DataState.
                        withContext(contextProvider.main) { updateState(state) }
                    }
                }

                positionsResult.onFailure { handleError(it) }
            }
        }

        filters.isModified = true
    }

    /**
     * Id 0 stands for open shifts and takes priority. Ids [0, 12] give a single OpenShiftUser id
     * with count 1, and 12 is not looked up.
     */
    fun extractEmployees(employeeIds: ArrayList<Long>) {
        if (employeeIds.isEmpty() || employeeIds.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            filters.employees.clear()
            (state as? DataState)?.let {
                state = it.copy(
                        resetFiltersVisible = filters.isNotEmpty,
                        employeesText = null,
                        employeesCount = 0
                )
            }
            updateState(state)
        } else {
            if (employeeIds.contains(0)) { //Open Shift
                val theEmployees = listOf(OpenShiftUser(Injector.applicationComponent.app()))
                filters.employees = ArrayList(theEmployees.map { it.id })
                (state as? DataState)?.let {
                    state = it.copy(
                            resetFiltersVisible = filters.isNotEmpty,
                            employeesText = (view as? Activity)?.getString(R.string.open_shift_concat),
                            employeesCount = 1
                    )
                }
                updateState(state)
            } else {
                scope.launch {
                    val usersResult = runCatching { usersRepository.listAllUsers() }
                    usersResult.onFailure { Timber.e(it, "Error fetching users for SchedulerFilters") }

                    if (usersResult.isSuccess) {
                        val employees = usersResult.getOrNull()?.filter {
                            employeeIds.contains(it.id)
                        } ?: listOf()
                        filters.employees = ArrayList(employees.map { it.id })
                        (state as? DataState)?.let {
                            state = it.copy(
                                    resetFiltersVisible = filters.isNotEmpty,
                                    employeesText = employees.joinToString { it.fullName },
                                    employeesCount = employees.size
                            )
                            withContext(contextProvider.main) { updateState(state) }
                        }
                    }

                    usersResult.onFailure { handleError(it) }
                }
            }
        }

        filters.isModified = true
    }

    /**
     * Sends one flag per category, true when that category holds ids. The location filter is
     * reported as filteredBySchedule.
     */
    private fun logToMixpanel(filters: SchedulerFilters, activity: AppCompatActivity) {
        analyticsDispatcher.trackScheduleFiltersApplied(
                filteredBySchedule = filters.locations.isNotEmpty(),
                filteredByJobSites = filters.sites.isNotEmpty(),
                filteredByPositions = filters.positions.isNotEmpty(),
                filteredByTags = filters.tags.isNotEmpty(),
                filteredByAssignee = filters.employees.isNotEmpty(),
                activity = activity
        )
    }

    /**
     * Builds a map with a key only for non-empty categories. Numeric ids go through toLong and tag
     * ids stay strings. filterCount comes from filters.count.
     */
    private fun logToMercury(filters: SchedulerFilters) {
        val screen = "scheduleFilters"
        val target = "applyFilters"
        val filterTypes = mutableMapOf<String, Any>()
        if (filters.employees.isNotEmpty()) {
            filterTypes["employee"] = filters.employees.map { it.toLong() }
        }
        if (filters.positions.isNotEmpty()) {
            filterTypes["position"] = filters.positions.map { it.toLong() }
        }
        if (filters.locations.isNotEmpty()) {
            filterTypes["location"] = filters.locations.map { it.toLong() }
        }
        if (filters.sites.isNotEmpty()) {
            filterTypes["jobSite"] = filters.sites.map { it.toLong() }
        }
        if (filters.tags.isNotEmpty()) {
            filterTypes["tags"] = filters.tags.map { it }
        }
        val annotations = mapOf(
                "filterCount" to filters.count,
                "filterType" to filterTypes
        )
        val role = currentUser.role.friendlyName
        // Logs a Gesture event under the Scheduler component, with the user's role name, the fixed
        // screen and target strings, and the annotations map.
        logger.logEvent(EventType.Gesture, AppComponent.Scheduler) {
            userRole(role)
            screen(screen)
            target(target)
            annotations(annotations)
        }
    }


    /**
     * Shows a loading state, fetches user metadata with the argument true, and on success passes
     * it to renderTagsClicked on the main context.
     */
    fun onTagsClicked() {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            val metaDataResult = runCatching {
                // A failure here is logged and rendered as an error, and no picker state is rendered.
                metaDataRepository.getUserMetaData(true)
            }

            metaDataResult.onFailure { Timber.e(it, "Failure fetching metadata") }
            metaDataResult.onFailure { withContext(contextProvider.main) { handleError(it) } }
            if (metaDataResult.isSuccess) {
                val metaData = metaDataResult.getOrNull()!!
                withContext(contextProvider.main) { renderTagsClicked(metaData) }
            }
        }
    }

    /**
     * HttpException failures get the extra true argument on ErrorState. Every other throwable uses
     * the single-argument form.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            view?.render(ErrorState(throwable, true))
        } else {
            view?.render(ErrorState(throwable))
        }
    }

    /**
     * Renders first, then stores the state. It is stored even with no view attached, so attachView
     * can replay it later.
     */
    internal fun updateState(viewState: ViewState) {
        view?.render(viewState)
        state = viewState
    }

    /**
     * Replaces only the filters copy held inside the DataState and re-renders it. The presenter's
     * own `filters` field and its sites list are left unchanged. Nothing happens when `state` is
     * not a DataState or holds no filters.
     */
    fun clearSitesFilter() {
        (state as? DataState)?.let {
            it.filters?.copy(sites = ArrayList())?.let { updatedFilters ->
                updateState(it.copy(
                        filters = updatedFilters
                ))
            }
        }
    }

    /**
     * Passes the field straight to the analytics dispatcher, with no state change.
     */
    fun trackFormInteraction(field: SchedulerValues.SchedulerFilterFieldValues) {
        analyticsDispatcher.trackSchedulerFilterFormInteraction(field)
    }

    fun trackFilterCancel() {
        analyticsDispatcher.trackSchedulerFilterCancel()
    }
}
