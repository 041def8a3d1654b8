/*
 * Presenter for a participant filter screen. On first attach it loads the saved filters, then
 * turns their position and location ids into names and counts through the two repositories. It
 * records these in a FilterDataState that the view renders. The mutable `filters` object is shared
 * by every method: `refreshFilters` or `onResetFilters` must assign it before `bindFilters`, the
 * extract methods or `onApplyFilters` read it. Applying either saves and renders
 * `FiltersAppliedState`, or hands the filters to the view as `StreamFiltersAppliedDataState`,
 * depending on a feature flag.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.availability.edit.ErrorState
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.scheduler.filters.DataState
import com.valnotix.wiw.scheduler.filters.FiltersAppliedState
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.scheduler.filters.ShowLocationsItemPickerState
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFilters
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class WorkchatParticipantFilterPresenter(
    private val participantFilterRepository: WorkchatParticipantFilterRepository,
    private val positionsRepository: PositionsRepository,
    private val locationsRepository: LocationsRepository,
    private val app: CynoVioApplication,
    private val currentUser: User,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Assigned once the initial fetch completes, whether or not it succeeds, or by a reset;
     * reading it before either throws UninitializedPropertyAccessException.
     */
    lateinit var filters: ParticipantFilters
        private set

    @SuppressLint("MissingSuperCall")
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Only the initial loading state triggers a fetch; on any later attach the captured state
        // is rendered again without calling the repository.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            refreshFilters()
        } else {
            updateState(state)
        }
    }

    private fun refreshFilters() {
        scope.launch {
            // Only the repository call is wrapped; exceptions thrown inside `onSuccess` are not
            // caught here.
            runCatching {
                participantFilterRepository.getParticipantFilters()
            }.onFailure {
                Timber.e(it, "Error fetching scheduler filters")
            }.onSuccess {
                filters = it
                bindFilters()
            }.onFailure {
                filters = ParticipantFilters()
                captureState(FilterDataState(filters))
                withContext(contextProvider.main) {
                    updateState(state)
                }
            }
        }
    }

    internal fun bindFilters() {

        // The base state is captured before extraction, because both extract methods copy this
        // state rather than build a new one.
        captureState(FilterDataState(filters, resetFiltersVisible = filters.isNotEmpty))

        // Empty lists are skipped, so their text and count stay at the FilterDataState defaults.
        if (filters.positions.isNotEmpty()) { extractPositions(filters.positions) }

        if (filters.locations.isNotEmpty()) { extractLocations(filters.locations) }

        updateState(state)
    }

    /**
     * Returns null and does nothing when the current state is not a FilterDataState.
     */
    fun onSelectLocations() = (state as? FilterDataState)?.run {
        Timber.d("on select locations")

        scope.launch {
            runCatching {
                locationsRepository.listAllLocations()
            }.onFailure {
                Timber.e(it, "Error fetching locations for itempicker from SchedulerFilters")
            }.onSuccess {

                // Users who can't manage only get the locations they belong to; managers get no restriction
                view?.render(ShowLocationsItemPickerState(it.map { l -> l.id }
                    .takeIf { _ -> !currentUser.canManage() }?.filter { id ->
                        currentUser.locations?.contains(id) ?: false
                    } as ArrayList<Long>?))
            }.onFailure {
                // After the first handler logs the failure, the view is shown an ErrorState.
                handleError(it)
            }
        }
    }

    fun onApplyFilters() {

        // The flag picks between persisting the filters here and passing them to the view unsaved.
        val isWorkchatEnabled = featureRouter.isStreamWorkChatEnabled()
        if (!isWorkchatEnabled) {
            scope.launch {
                // Saving happens only when something changed; a failed save is only logged, and
                // `FiltersAppliedState` is still rendered.
                if (filters.isModified) {
                    runCatching {
                        participantFilterRepository.saveParticipantFilters(filters)
                    }
                        .onFailure {
                            Timber.e(it, "error saving filters")
                        }
                }
                view?.render(FiltersAppliedState)
            }
        } else {
            view?.render(StreamFiltersAppliedDataState(filters))
        }

    }

    fun onResetFilters() {
        scope.launch {
            // The fresh filters are flagged modified so that a later apply saves the cleared
            // selection. Their lists are empty, so `bindFilters` runs no extraction.
            filters = ParticipantFilters(isModified = true)
            withContext(contextProvider.main) {
                bindFilters()
            }
        }
    }

    fun extractPositions(positionIds: List<Long>) {
        // An empty list or the all-items id clears the selection synchronously, without a
        // repository lookup.
        if (positionIds.isEmpty() || positionIds.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            filters.positions.clear()
            (state as? FilterDataState)?.run {
                captureState(copy(
                    resetFiltersVisible = filters.isNotEmpty,
                    positionsText = null,
                    positionsFilterCount = 0
                ))
            }
            updateState(state)
        } else {
            scope.launch {
                runCatching {
                    positionsRepository.listAllPositions()
                }.onFailure {
                    Timber.e(it, "Error fetching positions for SchedulerFilters")
                }.onSuccess {
                    // Example: ids [5, 0] with repository positions 5 and 7 give position 5 plus a
                    // synthetic "no position" entry. That is a count of 2, with the names joined
                    // by commas.
                    val result = it.filter { positionIds.contains(it.id) }.toMutableList()
                    // Id 0 stands for shifts without a position
                    if (positionIds.contains(0L)) {
                        result.add(PositionVM(0L, app.getString(R.string.no_position_assigned), R.color.default_shift_color))
                    }
                    // Stored ids are replaced by the ids actually resolved, so ids the repository
                    // doesn't return are dropped.
                    filters.positions = ArrayList(result.map { it.id })

                    (state as? FilterDataState)?.run {
                        captureState(copy(
                            positionsText = result.joinToString { it.name },
                            positionsFilterCount = result.size,
                            resetFiltersVisible = filters.isNotEmpty
                        ))
                        // Here the re-render happens only when the state is still a
                        // FilterDataState. The location path re-renders in every case.
                        withContext(contextProvider.main) {
                            updateState(state)
                        }
                    }

                }.onFailure {
                    handleError(it)
                }
            }
        }
        // Set at once, before the async lookup finishes. It is also set when `bindFilters` calls
        // this with loaded ids, so loaded non-empty filters count as modified.
        filters.isModified = true
    }

    fun extractLocations(locationIds: List<Long>) {
        if (locationIds.isEmpty() || locationIds.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            filters.locations.clear()
            (state as? FilterDataState)?.run {
                captureState(copy(
                    resetFiltersVisible = filters.isNotEmpty,
                    locationsText = null,
                    locationsFilterCount = 0
                ))
            }
            updateState(state)
        } else {
            scope.launch {
                runCatching {
                    locationsRepository.listAllLocations()
                }.onSuccess {
                    val result = it.filter { locationIds.contains(it.id) }.toMutableList()
                    // Unknown ids are dropped. Unlike positions, there is no special handling for
                    // id 0.
                    filters.locations = ArrayList(result.map { it.id })

                    (state as? FilterDataState)?.run {
                        captureState(copy(
                            locationsText = result.joinToString { it.name },
                            locationsFilterCount = result.size,
                            resetFiltersVisible = filters.isNotEmpty
                        ))
                    }
                    withContext(contextProvider.main) {
                        updateState(state)
                    }
                }.onFailure {
                    Timber.e(it, "Error fetching locations for SchedulerFilters")
                    handleError(it)
                }
            }
        }
        filters.isModified = true
    }


    /**
     * The view gets an ErrorState carrying the throwable, whatever the error type.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            view?.render(ErrorState(throwable = throwable))
        } else {
            view?.render(ErrorState(throwable = throwable))
        }
    }

}
