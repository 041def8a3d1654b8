/*
 * Drives a schedule detail screen backed by a location record. On attach it restores an id and a
 * flag from the saved Bundle, then either re-renders the existing state or loads the location.
 * Loading and deleting run in the presenter's coroutine scope, log failures, and switch to the
 * main context before rendering. The edit, delete and modal actions work only while the state is a
 * ScheduleDetailDataState; before that they return null.
 */
package com.valnotix.wiw.schedules.detail

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("MissingSuperCall")
class ScheduleDetailPresenter(
    private val locationsRepository: LocationsRepository,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {
    /**
     * Null only when no saved Bundle was given, in which case refreshData renders an error instead
     * of loading.
     */
    private var locationId: Long? = null
    private var changesMade = false

    override fun attachView(
        view: RenderableView,
        savedState: Bundle?
    ) {
        super.attachView(view, savedState)
        // Bundle.getLong returns 0 for a missing key, so a Bundle without the id gives 0 rather
        // than null.
        locationId = savedState?.getLong("com.valnotix.wiw.schedules.detail.args.id")
        changesMade = savedState?.getBoolean("com.valnotix.wiw.schedules.detail.args.changesMade") ?: false

        // A state past the initial load is rendered again as it is, so reattaching a view doesn't
        // fetch again.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }
    }

    /**
     * forceRefresh is passed straight to the repository; the only call here uses the default
     * false.
     */
    private fun refreshData(forceRefresh: Boolean = false) {
        locationId?.let {
            scope.launch {
                runCatching {
                    locationsRepository.getLocationById(it, forceRefresh)
                }.onFailure {
                    Timber.e(it, "Failed to load Location.")
                }.fold(onSuccess = { location ->
                    withContext(contextProvider.main) {
                        updateState(ScheduleDetailDataState(location))
                    }
                }, onFailure = {
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                })
            }
        } ?: view?.render(ViewState.ErrorState(Throwable("Invalid location ID.")))
    }

    /**
     * Opens the delete confirmation by copying the current data state with a delete modal.
     */
    fun onDelete() = (state as? ScheduleDetailDataState)?.let { currState ->
        updateState(currState.copy(modalState = ModalState.DeleteModalState))
    }

    fun onEdit() = (state as? ScheduleDetailDataState)?.let { currState ->
        view?.render(EditScheduleState(currState.location.id))
    }

    /**
     * Returns the launched Job, or null with nothing rendered when no location data is loaded.
     */
    fun deleteSchedule(): Job? = (state as? ScheduleDetailDataState)?.let { currState ->
        view?.render(LoadingState(message = R.string.deleting_progress))
        scope.launch {
            runCatching {
                locationsRepository.deleteLocation(currState.location.id)
            }.onFailure {
                Timber.e(it, "Error deleting location.")
            }.fold(
                onSuccess = {
                    withContext(contextProvider.main) {
                        view?.render(SuccessfullyDeletedState)
                    }
                },
                onFailure = {
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                }
            )
        }
    }

    fun dismissModal() = (state as? ScheduleDetailDataState)?.let { currentState ->
        state = currentState.copy(modalState = null)
    }

    fun wereChangesMade() = changesMade

    /**
     * With role settings on, the account decides for this user; otherwise the user's own canManage
     * decides.
     */
    fun isEditDeleteVisible(): Boolean {
        return if (featureRouter.isRoleSettingsEnabled()) {
            account.canManageWorkplaceObjects(currentUser)
        } else {
            currentUser.canManage()
        }
    }
}
