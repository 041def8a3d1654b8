/*
 * Drives a screen that creates a new position or edits an existing one. attachView reads a
 * position id and a guided-setup flag from the saved bundle, then either re-renders the current
 * state or loads the position, or starts a blank one. The name, color and tips-tracking setters
 * replace the immutable data state through copy and captureState. onSave updates when a real id is
 * present and creates otherwise. Both paths render an action-loading state, call the repository on
 * the presenter's scope, and render a saved or error state on the main context.
 */
package com.valnotix.wiw.positions

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.analytics.values.PositionValues
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PositionCreateUpdatePresenter(
    private val positionsRepository: PositionsRepository,
    private val featureRouter: FeatureRouter,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val application: CynoVioApplication,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(
    contextProvider
) {

    private var fromGuidedSchedule: Boolean = false
    /**
     * Null when there is no bundle, and -1 when the bundle lacks the key; both mean a new
     * position, while any other value is the id to edit.
     */
    private var positionId: Long? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // getLong falls back to -1 when the key is missing, and a null bundle leaves the id null.
        positionId = savedState?.getLong("com.valnotix.wiw.positions.createUpdate.args.positionId", -1L)
        fromGuidedSchedule = savedState?.getBoolean("com.valnotix.wiw.positions.createUpdate.args.fromGss", false) ?: false

        // Any state other than initial loading means data is already held, so it is shown again
        // instead of being fetched a second time.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            maybeLoadPosition()
        }
    }

    /**
     * Save is enabled only once a data state exists and its name has at least one non-whitespace
     * character, so it stays false while loading or after an error.
     */
    fun isSaveEnabled() = (state as? PositionCreateUpdateDataState)?.let { !it.vm.name.isBlank() } ?: false

    /**
     * Like the color and tips setters, this does nothing unless a data state is present, so edits
     * made during loading or after an error are dropped.
     */
    fun onNameSet(name: String) = (state as? PositionCreateUpdateDataState)?.let {
        captureState(it.copy(vm = it.vm.copy(name = name)))
    }

    fun onColorSet(color: Int) = (state as? PositionCreateUpdateDataState)?.let {
        captureState(it.copy(vm = it.vm.copy(color = color)))
    }

    fun isFromGuidedSchedule(): Boolean {
        return fromGuidedSchedule
    }

    fun onTipsTrackingSet(enabled: Boolean) = (state as? PositionCreateUpdateDataState)?.let {
        captureState(it.copy(vm = it.vm.copy(trackingTips = enabled)))
    }

    private fun maybeLoadPosition() {
        val positionId = positionId

        // -1 means no existing position, so start with an empty one
        if (positionId != null && positionId != -1L) {
            view?.render(ViewState.LoadingState.InitialLoadingState)

            scope.launch {

                // runCatching keeps a failed fetch inside the coroutine, where it is logged and
                // then shown as an ErrorState.
                val result = runCatching { positionsRepository.getPositionById(positionId) }
                result.onFailure { Timber.e(it, "Error fetching Position") }

                // The state and view are touched only after switching to the main context; the
                // loaded model replaces the loading screen.
                result.onSuccess { position -> withContext(contextProvider.main) { updateState(PositionCreateUpdateDataState(vm = position)) } }

                result.onFailure { error -> withContext(contextProvider.main) { view?.render(ViewState.ErrorState(error)) } }
            }
        } else {
            // With a null or -1 id no request is made, and a blank PositionVM is shown at once.
            updateState(PositionCreateUpdateDataState(vm = PositionVM()))
        }
    }

    fun onSave() {
        // For example, an id of 42 goes to update and is tracked as editing, while null or -1
        // falls through to create.
        positionId?.let {
            if (it != -1L) {
                // Saving an update because we have a positionID, return early so we don't handle any other cases
                analyticsDispatcher.trackPositionSaveClicked(isEditing = true)
                updatePosition()
                return
            }
        }

        analyticsDispatcher.trackPositionSaveClicked(isEditing = false)
        createPosition()
    }

    private fun createPosition(): Job? {

        // The data state is read once before launching, so edits made while the request runs are
        // not sent; without a data state nothing is rendered or saved.
        val state = (state as? PositionCreateUpdateDataState) ?: return null

        // The guided-setup event is sent only on this create path, never on update.
        if (isFromGuidedSchedule()) {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.SaveCustomPosition, application)
        }
        view?.render(ViewState.LoadingState.ActionLoadingState)

        return scope.launch {

            val result = runCatching { positionsRepository.savePosition(state.vm) }
            result.onFailure { Timber.e(it, "Error creating position") }

            // PositionSavedState carries the position the repository returned, not the local view
            // model.
            result.onSuccess { position -> withContext(contextProvider.main) { view?.render(PositionSavedState(position)) } }

            result.onFailure { error -> withContext(contextProvider.main) { view?.render(ViewState.ErrorState(error)) } }
        }
    }

    private fun updatePosition(): Job? {

        // As with create, nothing happens without a data state, although onSave has already sent
        // its analytics event.
        val state = (state as? PositionCreateUpdateDataState) ?: return null
        view?.render(ViewState.LoadingState.ActionLoadingState)

        return scope.launch {

            val result = runCatching { positionsRepository.updatePosition(state.vm) }
            result.onFailure { Timber.e(it, "Error updating position") }

            result.onSuccess { position -> withContext(contextProvider.main) { view?.render(PositionSavedState(position)) } }

            result.onFailure { error -> withContext(contextProvider.main) { view?.render(ViewState.ErrorState(error)) } }
        }

    }

    /**
     * The color picker is hidden whenever the feature router reports a reverse trial.
     */
    fun shouldShowColorPicker(): Boolean = !featureRouter.isReverseTrial()

    fun shouldShowTips(): Boolean = featureRouter.isTipsTrackingEnabled()

    /**
     * Callers pass isEditing themselves; it is not derived from positionId here.
     */
    fun trackPositionNameInteraction(isEditing: Boolean) {
        analyticsDispatcher.trackPositionCreateEditFormInteraction(PositionValues.PositionCreateEditFormValues.Name, isEditing)
    }

    fun trackPositionColorInteraction(isEditing: Boolean) {
        analyticsDispatcher.trackPositionCreateEditFormInteraction(PositionValues.PositionCreateEditFormValues.PositionColor, isEditing)
    }

    fun trackTipsTrackingInteraction(isEditing: Boolean) {
        analyticsDispatcher.trackPositionCreateEditFormInteraction(PositionValues.PositionCreateEditFormValues.TipsTracking, isEditing)
    }

    fun trackPositionCancelClicked(isEditing: Boolean) {
        analyticsDispatcher.trackPositionsCancelClicked(isEditing)
    }

    fun trackPositionDetailShown() {
        analyticsDispatcher.trackPositionSelect(PositionValues.PositionDetailSourceValues.AddPosition)
    }
}
