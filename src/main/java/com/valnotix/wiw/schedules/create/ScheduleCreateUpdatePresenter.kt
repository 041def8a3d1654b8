/*
 * Drives a screen that creates or edits a location. On attach it reads an optional id from saved
 * state and either loads that location from the repository or starts from an empty one, then
 * pushes a data state to the view. Name edits and address picks (resolved by place id) produce
 * copied states. Saving chooses update or create by the location's id and renders a success state
 * carrying the returned id. Repository and place lookups run in `scope` coroutines, and results
 * and errors are rendered on the main context, so `attachView` must run before any other call.
 */
package com.valnotix.wiw.schedules.create

import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ScheduleCreateUpdatePresenter(
    private val locationsRepository: LocationsRepository,
    private val placeProvider: PlaceProvider,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider,
) : RenderableViewPresenter(contextProvider) {

    private var locationId: Long? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Null only when `savedState` itself is null. `Bundle.getLong` yields 0 for a missing key,
        // which still counts as an id here.
        locationId = savedState?.getLong("com.valnotix.wiw.schedules.create.args.id")

        // Only the initial loading state triggers a fetch. Any other existing state is re-rendered
        // as is, so reattaching the view does not refetch.
        val currentState = state
        if (currentState is ViewState.LoadingState.InitialLoadingState) {
            maybeLoadLocation()
        } else {
            updateState(currentState)
        }
    }

    /**
     * True exactly when no id came from saved state.
     */
    val isCreating: Boolean get() = locationId == null

    private fun maybeLoadLocation(
        forceRefresh: Boolean = false
    ) {
        // Local copy so the smart cast to non-null holds inside the coroutine.
        val locationId = locationId

        if (locationId != null) {
            view?.render(ViewState.LoadingState.InitialLoadingState)
            scope.launch {
                // Both `onFailure` blocks run on an error because each call returns the same
                // `Result`. The first only logs, and the second renders the error; on success only
                // `onSuccess` acts.
                runCatching { locationsRepository.getLocationById(locationId, forceRefresh) }
                    .onFailure { Timber.e(it, "Failed to load location.") }
                    .onSuccess {
                        withContext(contextProvider.main) {
                            updateState(ScheduleCreateUpdateDataState(it, shouldDisplayAddressAlert()))
                        }
                    }
                    .onFailure {
                        withContext(contextProvider.main) {
                            view?.render(ViewState.ErrorState(it))
                        }
                    }
            }
        } else {
            // No id to load: start with an empty location for creation
            updateState(ScheduleCreateUpdateDataState(location = LocationViewModel()))
        }
    }

    /**
     * Every check must pass to return true. For example, with clock-in settings present,
     * attendance on and mobile clock-in enabled, a non-strict mode (`isStrict` false) still gives
     * false.
     */
    fun shouldDisplayAddressAlert(): Boolean =
        when {
            account.settings?.clockin == null -> false
            !account.hasAttendance() -> false
            account.settings?.clockin?.mobileClockInSettings?.enabled != true -> false
            account.settings?.clockin?.mobileClockInSettings?.isStrict != true -> false
            else -> true
        }

    /**
     * With name "Depot" and a blank address, save is enabled only when payroll is not onboarded.
     * Any non-data state disables it.
     */
    val isSaveEnabled: Boolean
        get() = when (val state = state) {
            is ScheduleCreateUpdateDataState -> if (isPayrollOnboarded) {
                state.location.name.isNotBlank() && state.location.address.isNotBlank()
            } else {
                state.location.name.isNotBlank()
            }
            else -> false
        }

    /**
     * Does nothing and returns null unless the current state is a data state.
     */
    fun onNameSet(name: String) = (state as? ScheduleCreateUpdateDataState)?.let { currentState ->
        state = currentState.copy(location = currentState.location.copy(name = name))
    }

    fun onAddressSelected(placeId: String) = (state as? ScheduleCreateUpdateDataState)?.let { currentState ->
        scope.launch {
            // `!!` turns a null place into an exception that `runCatching` captures, so a missing
            // place takes the logged error path. The address is copied into the state captured
            // when the call began.
            runCatching { placeProvider.getPlaceById(placeId)!! }
                .onFailure { Timber.e(it, "Error fetching Google Place") }
                .onSuccess {
                    withContext(contextProvider.main) {
                        val updatedState = currentState.copy(location = currentState.location.copy(address = it.address))
                        updateState(updatedState)
                    }
                }
                .onFailure {
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                }
        }
    }

    fun saveSchedule() = (state as? ScheduleCreateUpdateDataState)?.let { currentState ->
        scope.launch {
            // An id of -1 is treated as not yet saved and goes to create. Any other id is sent as
            // an update.
            if (currentState.location.id != -1L) {
                runCatching { locationsRepository.updateLocation(currentState.location) }
                    .onFailure { Timber.e(it, "Failed to update location") }
                    .onSuccess {
                        withContext(contextProvider.main) {
                            view?.render(SuccessfullySavedScheduleState(it.id))
                        }
                    }
                    .onFailure {
                        withContext(contextProvider.main) {
                            view?.render(ViewState.ErrorState(it))
                        }
                    }
            } else {
                runCatching { locationsRepository.createLocation(currentState.location) }
                    .onFailure { Timber.e(it, "Error creating location.") }
                    .onSuccess {
                        withContext(contextProvider.main) {
                            view?.render(SuccessfullySavedScheduleState(it.id))
                        }
                    }
                    .onFailure {
                        withContext(contextProvider.main) {
                            view?.render(ViewState.ErrorState(it))
                        }
                    }
            }
        }
    }

    /**
     * Asked of the router on every read, so it is never cached.
     */
    val isPayrollOnboarded: Boolean get() = featureRouter.isPayrollServiceEnabled()
}
